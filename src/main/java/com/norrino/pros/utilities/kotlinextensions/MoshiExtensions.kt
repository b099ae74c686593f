/*
 * Registers an enum adapter that decodes unrecognized JSON values to the given fallback constant
 * instead of failing.
 */
package com.norrino.pros.utilities.kotlinextensions

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter

inline fun <reified T : Enum<T>> Moshi.Builder.addEnumFallback(fallback: T): Moshi.Builder {
    return add(T::class.java, EnumJsonAdapter.create(T::class.java).withUnknownFallback(fallback))
}
