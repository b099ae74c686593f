/*
 * Delegated Long? property over SharedPreferences; a missing key reads as defaultValue.
 */
package com.pelvatia.mobile.core.util

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NullableLongPreference(
  private val sharedPreferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Long? = null
) : ReadWriteProperty<Any, Long?> {

  override fun getValue(thisRef: Any, property: KProperty<*>): Long? {
    // contains tells a stored 0 apart from no entry; the 0 fallback is never returned.
    return if (sharedPreferences.contains(key)) {
      sharedPreferences.getLong(key, 0)
    } else {
      defaultValue
    }
  }

  override fun setValue(thisRef: Any, property: KProperty<*>, value: Long?) {
    if (value != null) {
      sharedPreferences.edit().putLong(key, value).apply()
    } else {
      // Null removes the key rather than saving a value.
      sharedPreferences.edit().remove(key).apply()
    }
  }
}
