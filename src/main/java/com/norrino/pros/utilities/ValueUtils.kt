/*
 * Small value helpers: turning a nullable Boolean into 1 or 0, a property delegate that reports
 * only real changes, and rounding to one decimal place.
 */
package com.norrino.pros.utilities

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Both false and null map to 0.
 */
fun Boolean?.asInt(): Int = if (this == true) 1 else 0

fun <T> observableProperty(
    initialValue: T,
    onChange: (oldValue: T, newValue: T) -> Unit
): ReadWriteProperty<Any?, T> =
    object : ObservableProperty<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            // An equal new value is still stored, but onChange is skipped.
            if (oldValue != newValue) {
                onChange(oldValue, newValue)
            }
        }
    }

/**
 * Rounds the value to one decimal place, half up.
 */
fun roundToOneDecimal(number: Double): Double? {
    val decimalFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US)).apply {
        roundingMode = RoundingMode.HALF_UP
    }
    return decimalFormat.format(number).toDouble()
}
