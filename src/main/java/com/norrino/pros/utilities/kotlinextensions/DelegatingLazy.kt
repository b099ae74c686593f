/*
 * Forwards both Lazy members to a reassignable implementation, so swapping it changes later reads.
 */
package com.norrino.pros.utilities.kotlinextensions

class DelegatingLazy<T>(
    var implementation: Lazy<T>
) : Lazy<T> {
    override val value get() = implementation.value

    override fun isInitialized() = implementation.isInitialized()
}
