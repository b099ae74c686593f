/*
 * Converts gateway ApiResult values into RepoTry results by passing the body through a suspending
 * toEntity conversion, and sends a finished RepoTry to success or failure callbacks.
 */
package com.pelvatia.sp.util

import com.pelvatia.mobile.api.gateway.util.ApiResult

/**
 * A Success with a null body skips toEntity and yields a Success holding null; every other result
 * is wrapped and mapped.
 */
suspend fun <T, M> ApiResult<T>.toRepoTry(toEntity: suspend (T) -> M): RepoTry<M> = when (this) {
    is ApiResult.Success -> if (this.body != null) {
        RepoTry { this }.map { toEntity(it!!) }
    } else {
        RepoTry { ApiResult.Success(null as M) }
    }
    else -> RepoTry { this }.map { toEntity(it!!) }
}

suspend fun <T, M> ApiResult<T>.toRepoTryErrorHandling(toEntity: suspend (T) -> M): RepoTry<M> {
    return when {
        this is ApiResult.Success && this.body == null -> {
            RepoTry { ApiResult.Success(null as M) }
        }
        else -> {
            // Exceptions thrown while wrapping or mapping, including from toEntity, become an
            // APP_ERROR Failure instead of propagating.
            try {
                return RepoTry { this }.map { toEntity(it!!) }
            } catch (ex: Exception) {
                Failure(
                    RepoError(
                        RepoErrorType.APP_ERROR,
                        exception = ex
                    )
                )
            }
        }
    }
}

inline fun <T> RepoTry<T>.handleResult(
    onSuccess: (Success<T>) -> Unit = {},
    onFailure: (Failure<T>) -> Unit = {}
) {
    // Only the callback for the matching variant runs; both default to doing nothing.
    when (this) {
        is Success -> onSuccess(this)
        is Failure -> onFailure(this)
    }
}

/** The same as [RepoTry.handleResult], with the result passed first. */
@JvmName("handleResultOf")
inline fun <T> handleResult(
    result: RepoTry<T>,
    onSuccess: (Success<T>) -> Unit = {},
    onFailure: (Failure<T>) -> Unit = {}
) = result.handleResult(onSuccess, onFailure)
