/*
 * Delegated Set<String>? property over SharedPreferences that deletes the key when set to null.
 */
package com.pelvatia.mobile.core.util

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NullableStringSetPreference(
  private val sharedPreferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Set<String>? = null
) : ReadWriteProperty<Any, Set<String>?> {

  override fun getValue(thisRef: Any, property: KProperty<*>): Set<String>? {
    // No contains check is needed, since getStringSet returns defaultValue itself when the key is
    // absent.
    return sharedPreferences.getStringSet(key, defaultValue)
  }

  override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<String>?) {
    if (value != null) {
      // Callers must not modify a set returned by getStringSet, so a changed copy should be passed
      // back here.
      sharedPreferences.edit().putStringSet(key, value).apply()
    } else {
      sharedPreferences.edit().remove(key).apply()
    }
  }
}
