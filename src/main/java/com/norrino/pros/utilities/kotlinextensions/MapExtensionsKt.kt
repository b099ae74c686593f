package com.norrino.pros.utilities.kotlinextensions

/**
 * Returns the value for the given [key] or the provided [defaultValue] if no such key is present in the map.
 */
inline fun <T, U>  Map<T, U>.getOrDefaultValue(key: T, defaultValue: U) = get(key) ?: defaultValue
