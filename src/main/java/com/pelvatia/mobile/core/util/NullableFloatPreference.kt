/*
 * Delegated Float? property over SharedPreferences that treats a missing key as null or
 * defaultValue.
 */
package com.pelvatia.mobile.core.util

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NullableFloatPreference(
  private val sharedPreferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Float? = null
) : ReadWriteProperty<Any, Float?> {

  override fun getValue(thisRef: Any, property: KProperty<*>): Float? {
    // Checking contains first separates a stored 0f from no value; the fallback here is unused.
    return if (sharedPreferences.contains(key)) {
      sharedPreferences.getFloat(key, 0f)
    } else {
      defaultValue
    }
  }

  override fun setValue(thisRef: Any, property: KProperty<*>, value: Float?) {
    if (value != null) {
      sharedPreferences.edit().putFloat(key, value).apply()
    } else {
      // Writing null clears the key instead of storing a sentinel.
      sharedPreferences.edit().remove(key).apply()
    }
  }
}
