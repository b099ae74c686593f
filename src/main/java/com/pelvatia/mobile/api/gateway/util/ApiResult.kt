package com.pelvatia.mobile.api.gateway.util

import com.pelvatia.mobile.api.gateway.vo.GatewayError
import retrofit2.Response

/***
 * Basic result type of gateway API calls
 */
sealed class ApiResult<out T> {

    /** Successful response carrying its body.
     */
    data class Success<T>(val body: T) : ApiResult<T>()

    /** An error response, indicating that the server returned an error status code.
     */
    data class ServerError<T>(val gatewayError: GatewayError?, val response: Response<T>) :
        ApiResult<T>()

    /** An error response, indicating there was an uncaught exception while creating the request
     * or processing the response.
     */
    data class NetworkError(val exception: Throwable) : ApiResult<Nothing>()
}
