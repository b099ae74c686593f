/*
 * Stores a Boolean as its string form in a SecuredPreference, defaulting to false.
 */
package com.pelvatia.mobile.core.prefs

class BooleanSecuredPreference @JvmOverloads constructor(lockBox: LockBox,
                                                         key: String,
                                                         defaultValue: Boolean = DEFAULT) :
        SecuredPreference(lockBox, key, defaultValue.toString()) {

    companion object {
        private val DEFAULT = false
    }

    /**
     * Reading uses toBoolean, so only stored text equal to "true" (in any case) gives true. The
     * setter passes false as passValue's second argument.
     */
    var value: Boolean
        get() = grabValue().toBoolean()
        set(value) = passValue(value.toString(), false)

    val defaultValue: Boolean
        get() = grabDefaultValue().toBoolean()
}
