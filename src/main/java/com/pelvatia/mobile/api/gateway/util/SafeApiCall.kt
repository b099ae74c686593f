package com.pelvatia.mobile.api.gateway.util

import com.pelvatia.mobile.api.gateway.vo.GatewayError
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Response

/**
 * One shared Gson with default settings, reused for every error body.
 */
private val gson: Gson = GsonBuilder().create()

/**
 * Runs a Retrofit call, parses its error into [GatewayError] and lets [handleGatewayError] decide
 * whether the request is retried once (e.g. after refreshing an expired token). Exceptions are
 * returned as [ApiResult.NetworkError].
 *
 * @param apiCall suspend function returning [Response]
 * @param handleGatewayError error handling interceptor; returns true when the request should be retried
 * @param retryOnAuthError false to skip the error handler and the retry for 401 responses
 * @return [ApiResult]
 */
suspend fun <T> errorHandlingSafeApiCall(
    apiCall: suspend () -> Response<T>,
    handleGatewayError: suspend (GatewayError) -> Boolean = { false },
    retryOnAuthError: Boolean = true
): ApiResult<T> {
    // Throwable is caught, so exceptions from either attempt become NetworkError.
    return try {
        val response: Response<T> = apiCall()
        if (response.isSuccessful) {
            ApiResult.Success(response.body() as T)
        } else {
            val error = response.parseGatewayError()

            // A null error skips the handler, so an unparseable error body is never retried.
            if (error == null) { // unparseable error
                ApiResult.ServerError(error, response)
            } else if (
                response.code() == 401 &&
                !retryOnAuthError
            ) { // token expired
                // With retryOnAuthError false, a 401 never reaches the handler.
                ApiResult.ServerError(error, response)
            } else if (handleGatewayError(error)) { // handled error changes (e.g., token refreshed)
                // retry request #2
                val retryResponse: Response<T> = apiCall()
                // The second attempt is final: the handler is not called again, so at most two
                // requests run.
                if (retryResponse.isSuccessful) {
                    ApiResult.Success(retryResponse.body() as T)
                } else {
                    val retryError = retryResponse.parseGatewayError()
                    // retryError is null when the second error body cannot be parsed.
                    ApiResult.ServerError(retryError, retryResponse)
                }
            } else // unhandled error (e.g., user is not authed)
                ApiResult.ServerError(error, response)
        }
    } catch (e: Throwable) {
        ApiResult.NetworkError(e)
    }
}

/**
 * extension for parsing Retrofit response errors into [GatewayError] objects.
 *
 * @return GatewayError or null if server error response does not conform to [GatewayError]
 */
fun <T> Response<T>.parseGatewayError(): GatewayError? {
    return try {
        // A missing, empty or non-JSON body makes this or the .error access throw; the catch turns
        // that into null.
        val reader = errorBody()?.charStream()
        gson.fromJson(reader, GatewayErrorResponse::class.java)
            .error
    } catch (e: Throwable) {
        // missing error body or one that is not a GatewayErrorResponse
        null
    }
}
