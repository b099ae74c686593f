/*
 * Delegated property that keeps one value of type T under a single SharedPreferences key as text,
 * converting with toString on write and fromString on read; an absent key yields defaultValue.
 */
package com.pelvatia.mobile.core.util

import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A persisted preference that is converted to and from a [String].
 */
class ObjectPreference<T>(
        private val sharedPreferences: SharedPreferences,
        private val key: String,
        private val defaultValue: T,
        private val toString: (T) -> String,
        private val fromString: (String, T) -> T): ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return if (sharedPreferences.contains(key)) fromString(sharedPreferences.getString(key, "") ?: "", defaultValue) else defaultValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        sharedPreferences.edit().also {
            // A null value removes the key, so later reads fall back to defaultValue.
            value?.apply { it.putString(key, toString(this)) } ?: it.remove(key)
        }.apply()
    }

}
