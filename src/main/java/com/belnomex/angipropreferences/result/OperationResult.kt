/*
 * Holds either a success value or a Failure wrapping a Throwable in one untyped field, and the
 * private constructor forces creation through success or failure. isFailure and isSuccess check
 * whether that field is a Failure, and getValue returns the field as stored, which is the Failure
 * wrapper itself on failure.
 */
package com.belnomex.angipropreferences.result

class OperationResult<out T> private constructor (private val value: Any?) {

    companion object Factory {
        fun <T> success(value: T): OperationResult<T> =
            OperationResult(value)

        fun <T> failure(throwable: Throwable): OperationResult<T> =
            OperationResult(Failure(throwable))
    }

    class Failure(val exception: Throwable) {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    fun exceptionOrNull(): Throwable? = (value as? Failure)?.let { it.exception }
    fun getValue() = value
    val isFailure: Boolean get() = value is Failure
    val isSuccess: Boolean get() = value !is Failure
}
