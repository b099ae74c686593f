/*
 * Holds a successful value and carries out RepoTry's chaining: map and flatMap pass the value on,
 * and zipWith combines it with the result of a second call.
 */
package com.pelvatia.sp.util

import com.pelvatia.mobile.api.gateway.util.ApiResult
import retrofit2.Response

class Success<T>(val value: T) : RepoTry<T>() {
    override suspend fun <R> map(transform: suspend (T) -> R): RepoTry<R> {
        // Going through RepoTry's invoke with an ApiResult.Success always yields a Success, so map
        // never produces a Failure itself; an exception thrown by transform propagates to the
        // caller.
        val transformedResult = ApiResult.Success(transform(value))
        return invoke { transformedResult }
    }

    override suspend fun <R> flatMap(func: suspend (T) -> RepoTry<R>): RepoTry<R> {
        return when (val result = func(value)) {
            is Success -> {
                Success(result.value)
            }
            is Failure -> {
                result
            }
        }
    }

    override suspend fun <R, M> zipWith(
        func: suspend () -> RepoTry<R>,
        zip: (T, R) -> M
    ): RepoTry<M> {
        return when (val result = func()) {
            is Success -> {
                Success(zip(value, result.value))
            }
            is Failure -> {
                Failure(RepoError(result.repoError.errorType, result.repoError.gatewayError, errorResponse = result.repoError.errorResponse as Response<M>))
            }
        }
    }
}
