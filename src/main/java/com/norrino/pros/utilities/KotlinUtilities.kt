/*
 * Holds a property delegate that calls back only on real value changes, and a helper that turns a
 * nullable flag into an int.
 */
package com.norrino.pros.utilities

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> observeChange(initialValue: T, onChange: (old: T, new: T) -> Unit): ReadWriteProperty<Any?, T> =
    object : ObservableProperty<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            if (oldValue != newValue) onChange(oldValue, newValue)
        }
    }

/**
 * Null counts as false, giving 0.
 */
fun boolToInt(bool: Boolean?) = if (bool == true) 1 else 0
