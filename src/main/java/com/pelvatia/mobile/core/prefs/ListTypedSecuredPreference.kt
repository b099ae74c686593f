/*
 * Persists an object as Gson JSON inside a StringSecuredPreference, which does the storage. It is
 * built from either a Class, which allows a JSON default, or a reflective Type, which always
 * defaults to the empty JSON array. Reads use whichever of the two was given.
 */
package com.pelvatia.mobile.core.prefs

import com.google.gson.Gson
import java.lang.reflect.Type

class ListTypedSecuredPreference<T> {

    private val gson: Gson
    private val clazz: Class<T>?
    private val type: Type?
    private val preference: StringSecuredPreference

    /**
     * A null default is stored as the empty array text, not as Gson's JSON null.
     */
    @JvmOverloads
    constructor(gson: Gson, clazz: Class<T>, lockBox: LockBox, key: String,
                defaultValue: T? = null) {
        this.gson = gson
        this.clazz = clazz
        type = null
        preference = StringSecuredPreference(lockBox, key, if (defaultValue == null) EMPTY else gson.toJson(defaultValue))
    }

    constructor(gson: Gson, type: Type, lockBox: LockBox, key: String) {
        this.gson = gson
        this.type = type
        clazz = null
        preference = StringSecuredPreference(lockBox, key, EMPTY)
    }

    var value: T
        get() = if (clazz != null) gson.fromJson(preference.value, clazz) else gson.fromJson(preference.value, type)
        set(value) {
            preference.value = gson.toJson(value)
        }

    /**
     * Needs the Class constructor: after the Type constructor clazz is null and the !! throws.
     */
    val defaultValue: T
        get() = gson.fromJson(preference.defaultValue, clazz!!)

    /**
     * Sets the value for the given key. If doImmediately is true, the value is saved immediately.
     */
    @Throws(Exception::class)
    fun setValue(value: String, doImmediately: Boolean) {
        // The string is stored as given, not passed through Gson, so it must be JSON that value
        // can parse.
        preference.setValue(value, doImmediately)
    }

    fun isDefault(): Boolean = preference.isDefault

    fun reset() {
        preference.reset()
    }

    companion object {
        private val EMPTY = "[]"
    }
}
