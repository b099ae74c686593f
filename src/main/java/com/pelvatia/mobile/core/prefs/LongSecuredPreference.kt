/*
 * Keeps a Long in a SecuredPreference as decimal text, defaulting to 0L. Reads parse it back.
 */
package com.pelvatia.mobile.core.prefs

class LongSecuredPreference @JvmOverloads constructor(lockBox: LockBox,
                                                      key: String,
                                                      defaultValue: Long = DEFAULT_LONG) :
        SecuredPreference(lockBox, key, defaultValue.toString()) {

    companion object {
        private val DEFAULT_LONG = 0L
    }

    /**
     * toLong throws NumberFormatException on non-numeric or out-of-range text. Writes pass false
     * as passValue's second argument.
     */
    var value: Long
        get() = grabValue().toLong()
        set(value) = passValue(value.toString(), false)

    val defaultValue: Long
        get() = grabDefaultValue().toLong()
}
