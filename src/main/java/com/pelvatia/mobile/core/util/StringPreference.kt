/*
 * Delegated property backing a String with one SharedPreferences key, returning defaultValue when
 * the key is absent or holds null.
 */
package com.pelvatia.mobile.core.util

import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreference(
        private val sharedPreferences: SharedPreferences,
        private val key: String,
        private val defaultValue: String): ReadWriteProperty<Any, String> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        // apply writes to disk asynchronously, but later reads in this process already see the new
        // value.
        sharedPreferences.edit().putString(key, value).apply()
    }

}
