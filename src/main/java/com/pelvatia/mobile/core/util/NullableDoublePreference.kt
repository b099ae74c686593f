/*
 * Delegated Double? property stored as raw long bits through getDouble and putDouble; null is kept
 * as an absent key.
 */
package com.pelvatia.mobile.core.util

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NullableDoublePreference(
  private val sharedPreferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Double? = null
) : ReadWriteProperty<Any, Double?> {

  override fun getValue(
    thisRef: Any,
    property: KProperty<*>
  ) = if (sharedPreferences.contains(key)) {
    // The 0.0 fallback is unused because contains already confirmed the key.
    sharedPreferences.getDouble(key, 0.0)
  } else {
    defaultValue
  }

  override fun setValue(
    thisRef: Any,
    property: KProperty<*>,
    value: Double?
  ) = if (value != null) {
    sharedPreferences.edit().putDouble(key, value).apply()
  } else {
    // Removing the key makes getValue return defaultValue again.
    sharedPreferences.edit().remove(key).apply()
  }
}
