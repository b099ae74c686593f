/*
 * A two-case result type. Covariance with Nothing lets an Ok or an Error stand in for any Result
 * type.
 */
package com.norrino.pros.utilities

import androidx.annotation.Keep

@Keep
sealed class Result<out T, out E> {
    @Keep
    data class Ok<out T>(val data: T) : Result<T, Nothing>()

    @Keep
    data class Error<out E>(val error: E) : Result<Nothing, E>()
}
