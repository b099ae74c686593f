/*
 * Wraps a single value of any type, nullable types included, in a data class.
 */
package com.pelvatia.mobile.core.component.cacheable

data class Optional<T>(val t: T)
