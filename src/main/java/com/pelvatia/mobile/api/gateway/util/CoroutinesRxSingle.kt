package com.pelvatia.mobile.api.gateway.util

import io.reactivex.Completable
import io.reactivex.Single
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Converts an [ApiResult] to a [Completable]
 *
 * @param block Function returning an [ApiResult]
 * @return Completable that completes on success
 */
fun <T> apiResultToRxCompletable(
    block: suspend CoroutineScope.() -> ApiResult<T>
): Completable = rxCompletable {
    // The success body is discarded and the Completable just completes. A server error becomes
    // HttpException so callers can still read the status code from the response.
    when (val apiResult = block()) {
        is ApiResult.Success -> apiResult.body
        is ApiResult.ServerError -> throw HttpException(apiResult.response)
        is ApiResult.NetworkError -> throw apiResult.cancellationOr()
    }
}


/**
 * Converts an [ApiResult] to a [Single]
 *
 * @param block Function returning an [ApiResult]
 * @return single with one response type of T
 */
fun <T : Any> apiResultToRxSingle(
    block: suspend CoroutineScope.() -> ApiResult<T>
): Single<T> = rxSingle {
    // An Rx Single can never emit null. A null success body therefore fails the Single with
    // NullPointerException rather than HttpException.
    when (val apiResult = block()) {
        is ApiResult.Success ->  apiResult.body!!
        is ApiResult.ServerError -> throw HttpException(apiResult.response)
        is ApiResult.NetworkError -> throw apiResult.cancellationOr()
    }
}

/**
 * A call cancelled because its subscriber was disposed ends as the cancellation it is, which the Rx
 * bridge drops; as an error it would reach RxJava's undeliverable-error handler, which ends the app.
 */
private fun ApiResult.NetworkError.cancellationOr(): Throwable =
    exception as? CancellationException ?: RxSingleCoroutineException(exception)

// Converts ApiResult<Unit> to ApiResult<Void?>. Ensure null is returned for void responses!!!
fun ApiResult<Unit>.toVoidResult(): ApiResult<Void?> =
    when (this) {
        is ApiResult.Success -> ApiResult.Success(null)
        is ApiResult.ServerError ->
            ApiResult.ServerError(
                gatewayError = gatewayError,
                response = Response.error(
                    response.code(),
                    response.errorBody() ?: "".toResponseBody("text/plain".toMediaTypeOrNull())
                )
            )
        is ApiResult.NetworkError -> ApiResult.NetworkError(exception)
    }
