package com.pelvatia.mobile.core.prefs

class EnumSecuredPreference<T : Enum<T>>(lockBox: LockBox,
                                         private val clazz: Class<T>,
                                         key: String,
                                         defaultValue: T) :
        SecuredPreference(lockBox, key, defaultValue.name) {

    /**
     * Stored by constant name, so renaming a constant makes valueOf throw IllegalArgumentException
     * for values saved under the old name.
     */
    var value: T
        get() = java.lang.Enum.valueOf(clazz, grabValue())
        set(value) = passValue(value.name)

    /**
     * Returns the default value passed to the constructor.
     */
    val defautValue: T
        get() = java.lang.Enum.valueOf(clazz, grabDefaultValue())

    /**
     * Sets the value for the given key. If doImmediately is true, the value is saved immediately.
     */
    @Throws(Exception::class)
    fun setValue(value: T, doImmediately: Boolean) {
        passValue(value.name, doImmediately)
    }
}
