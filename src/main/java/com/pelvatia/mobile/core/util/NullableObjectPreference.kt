/*
 * Delegated nullable property that keeps any object as a string in SharedPreferences using the
 * given toString and fromString converters, and null as an absent key.
 */
package com.pelvatia.mobile.core.util

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NullableObjectPreference<T>(
  private val sharedPreferences: SharedPreferences,
  private val key: String,
  private val toString: (T) -> String,
  private val fromString: (String) -> T
) : ReadWriteProperty<Any, T?> {

  override fun getValue(thisRef: Any, property: KProperty<*>): T? {
    return if (sharedPreferences.contains(key)) {
      // The !! relies on contains having found the key; any exception from fromString reaches the
      // caller.
      fromString(sharedPreferences.getString(key, null)!!)
    } else {
      null
    }
  }

  override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
    val editor = sharedPreferences.edit()

    if (value != null) {
      editor.putString(key, toString(value))
    } else {
      editor.remove(key)
    }

    // One apply covers both the put and the remove branch.
    editor.apply()
  }
}
