/*
 * Stores an object of type T as JSON text in a StringSecuredPreference and converts it with Gson
 * on every read and write. The chosen constructor sets exactly one of clazz and type, and
 * deserialization uses whichever one is non-null.
 */
package com.pelvatia.mobile.core.prefs

import com.google.gson.Gson
import java.lang.reflect.Type

class TypedSecuredPreference<T> {

    private val gson: Gson
    private val preference: StringSecuredPreference
    private val clazz: Class<T>?
    private val type: Type?

    val defaultValue: T
        get() = if (clazz != null) gson.fromJson(preference.defaultValue, clazz) else gson.fromJson(preference.defaultValue, type)

    /**
     * Each read parses the stored JSON again, so callers get a new object every time.
     */
    var value: T
        get() : T {
            return if (clazz != null) {
                gson.fromJson(preference.value, clazz)
            } else {
                gson.fromJson(preference.value, type)
            }
        }
        set(value) {
            preference.value = gson.toJson(value)
        }

    val isDefault: Boolean
        get() = preference.isDefault


    constructor(gson: Gson, clazz: Class<T>, lockBox: LockBox, key: String) : this(gson, clazz, lockBox, key, null)

    constructor(gson: Gson, clazz: Class<T>, lockBox: LockBox, key: String, defaultValue: T?) {
        this.gson = gson
        this.clazz = clazz
        this.type = null

        // Without a default, the fallback text is the JSON empty object.
        if (defaultValue == null) {
            this.preference = StringSecuredPreference(lockBox, key, EMPTY)
        } else {
            this.preference = StringSecuredPreference(lockBox, key, gson.toJson(defaultValue))
        }
    }

    constructor(gson: Gson, type: Type, lockBox: LockBox, key: String) {
        this.gson = gson
        this.type = type
        this.clazz = null
        this.preference = StringSecuredPreference(lockBox, key, EMPTY)
    }

    /**
     * The string is serialized as JSON, so abc is stored as the quoted text "abc" and is not
     * parsed as raw JSON.
     */
    @Throws(Exception::class)
    fun setValue(value: String, doImmediately: Boolean) {
        this.preference.setValue(gson.toJson(value), doImmediately)
    }

    fun reset() {
        this.preference.reset()
    }

    companion object {

        private val EMPTY = "{}"
    }
}
