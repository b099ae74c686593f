package com.norrino.pros.utilities.kotlinextensions

/**
 * Allows the initializer function inside a lazy property to be overridden.
 */
class OverridableLazy<T>(var implementation: Lazy<T>) : Lazy<T> {
    /**
     * Each read goes to the current implementation, so reassigning it changes later results.
     */
    override val value: T
        get() = implementation.value

    override fun isInitialized(): Boolean {
        return implementation.isInitialized()
    }
}
