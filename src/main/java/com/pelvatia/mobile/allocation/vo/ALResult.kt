package com.pelvatia.mobile.allocation.vo

/** A lookup's value, or the error that stopped it. */
class ALResult<T> private constructor(private val value: T?, val error: Throwable?) {

    val isError: Boolean
        get() = error != null

    fun value(): T? = value

    companion object {
        fun <T> success(value: T): ALResult<T> = ALResult(value, null)

        fun <T> error(error: Throwable): ALResult<T> = ALResult(null, error)
    }
}
