/*
 * Keeps an Int in a SecuredPreference as decimal text, defaulting to 0.
 */
package com.pelvatia.mobile.core.prefs

class IntSecuredPreference @JvmOverloads constructor(lockBox: LockBox,
                                                     key: String,
                                                     defaultValue: Int = DEFAULT_INT) :
        SecuredPreference(lockBox, key, defaultValue.toString()) {

    companion object {
        private val DEFAULT_INT = 0
    }

    /**
     * Reading parses with toInt, which throws NumberFormatException if the stored text is not a
     * valid Int.
     */
    var value: Int
        get() = grabValue().toInt()
        set(value) = passValue(value.toString(), false)

    val defaultValue: Int
        get() = grabDefaultValue().toInt()
}
