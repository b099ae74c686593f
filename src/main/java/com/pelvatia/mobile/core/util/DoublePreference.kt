/*
 * Stores Double values in SharedPreferences, which has no double type, by saving the raw bits as a
 * long; DoublePreference exposes this pair of helpers as a delegated property.
 */
package com.pelvatia.mobile.core.util

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DoublePreference(
  private val sharedPreferences: SharedPreferences,
  private val key: String,
  private val defaultValue: Double
) : ReadWriteProperty<Any, Double> {

  override fun getValue(thisRef: Any, property: KProperty<*>): Double =
    sharedPreferences.getDouble(key, defaultValue)

  override fun setValue(thisRef: Any, property: KProperty<*>, value: Double) {
    // apply() updates the in-memory map at once and writes to disk in the background, so a read
    // straight after sees the new value.
    sharedPreferences.edit().putDouble(key, value).apply()
  }
}

/** A Double preference, kept as the bits of the double in a long preference. */
fun SharedPreferences.getDouble(key: String, defaultValue: Double): Double =
  java.lang.Double.longBitsToDouble(getLong(key, java.lang.Double.doubleToRawLongBits(defaultValue)))

/**
 * Raw bits keep the value exactly, so it reads back bit for bit; e.g. 1.0 is saved as the long
 * 4607182418800017408.
 */
fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor =
  putLong(key, java.lang.Double.doubleToRawLongBits(value))
