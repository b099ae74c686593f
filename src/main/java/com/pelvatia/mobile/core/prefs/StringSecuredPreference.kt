/*
 * Gives SecuredPreference a String value: reads go through grabValue and writes through passValue.
 */
package com.pelvatia.mobile.core.prefs

class StringSecuredPreference @JvmOverloads constructor(lockBox: LockBox,
                                                        key: String,
                                                        defaultValue: String = "") :
        SecuredPreference(lockBox, key, defaultValue) {

    /**
     * Assigning this property always passes false for doImmediately; setValue lets the caller
     * choose.
     */
    var value: String
        get() = grabValue()
        set(value) = passValue(value, false)

    val defaultValue: String
        get() = grabDefaultValue()

    fun setValue(value: String, doImmediately: Boolean) = passValue(value, doImmediately)
}
