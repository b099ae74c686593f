/*
 * Delegated Int? property over SharedPreferences whose absent key stands for null or defaultValue.
 */
package com.pelvatia.mobile.core.util

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NullableIntPreference(
  private val sharedPreferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Int? = null
) : ReadWriteProperty<Any, Int?> {

  override fun getValue(thisRef: Any, property: KProperty<*>): Int? {
    // Without this contains check a stored 0 and a missing key would look the same.
    return if (sharedPreferences.contains(key)) {
      sharedPreferences.getInt(key, 0)
    } else {
      defaultValue
    }
  }

  override fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
    if (value != null) {
      sharedPreferences.edit().putInt(key, value).apply()
    } else {
      // Null deletes the entry so the next read falls back to defaultValue.
      sharedPreferences.edit().remove(key).apply()
    }
  }
}
