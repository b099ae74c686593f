/*
 * Delegated Boolean? property over SharedPreferences, where null means no stored key.
 */
package com.pelvatia.mobile.core.util

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NullableBooleanPreference(
  private val sharedPreferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Boolean? = null
) : ReadWriteProperty<Any, Boolean?> {

  override fun getValue(thisRef: Any, property: KProperty<*>): Boolean? {
    // contains is checked first because getBoolean can't signal absence; the false fallback isn't
    // used here since the key exists.
    return if (sharedPreferences.contains(key)) {
      sharedPreferences.getBoolean(key, false)
    } else {
      defaultValue
    }
  }

  override fun setValue(
    thisRef: Any,
    property: KProperty<*>,
    value: Boolean?
  ) {
    // Null removes the key so later reads return defaultValue rather than a stored false.
    if (value != null) sharedPreferences.edit().putBoolean(key, value).apply() else sharedPreferences.edit().remove(key).apply()
  }
}
