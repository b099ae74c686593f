/*
 * Looks up a key, returning the given default when the key is absent.
 */
package com.norrino.pros.utilities.kotlinextensions

public fun <T, U: Any> Map<T, U>.getWithDefault(key: T, default: U): U =
    this[key] ?: default
