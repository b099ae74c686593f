package com.norrino.pros.spinfomanager

@Suppress("IfThenToElvis")
class SetUserAttributesAction(
    private val manager: SpInfoManager,
    private val attrStrings: Set<String>
) : () -> Unit {
    /**
     * toInt throws NumberFormatException if any stored string is not an integer.
     */
    override fun invoke() {
        // Attribute ids are persisted as strings; convert them back to ints.
        manager.currentUserAttributes = attrStrings.map { it.toInt() }.toSet()
    }
}
