/*
 * Wraps gateway results in a success-or-failure type that repository code chains with the
 * suspendable map, flatMap and zipWith. The companion invoke runs a call that returns an ApiResult
 * and logs errors through Timber. It turns a success into Success, and a network or server error
 * into a Failure whose RepoError is typed NETWORK_ERROR or SERVER_ERROR.
 */
package com.pelvatia.sp.util

import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.sp.util.RepoErrorType.NETWORK_ERROR
import com.pelvatia.sp.util.RepoErrorType.SERVER_ERROR
import timber.log.Timber

sealed class RepoTry<T> {

    abstract suspend fun <R> map(transform: suspend (T) -> R): RepoTry<R>

    abstract suspend fun <R> flatMap(func: suspend (T) -> RepoTry<R>): RepoTry<R>

    abstract suspend fun <R, M> zipWith(
        func: suspend () -> RepoTry<R>,
        zip: (T, R) -> M
    ): RepoTry<M>

    companion object {
        // func is a plain function, not a suspend one, so it runs to completion on the caller's
        // thread.
        operator fun <T> invoke(func: () -> ApiResult<T>): RepoTry<T> {
            return when (val result = func()) {
                is ApiResult.Success<T> -> {
                    Success(result.body)
                }
                is ApiResult.NetworkError -> {
                    Timber.e("Network Error ${result.exception}")
                    Failure(RepoError(NETWORK_ERROR, exception = result.exception))
                }
                is ApiResult.ServerError -> {
                    Timber.e("Server Error code = ${result.gatewayError?.message ?: ""} target = ${result.gatewayError?.target ?: ""} message = ${result.gatewayError?.message}")
                    Failure(RepoError(SERVER_ERROR, gatewayError = result.gatewayError))
                }
            }
        }
    }
}
