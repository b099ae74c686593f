package com.pelvatia.sp.util

import com.pelvatia.mobile.api.gateway.vo.GatewayError
import retrofit2.Response

/**
 * Why a repository call failed: its kind, the gateway's error when the server sent one, the
 * exception when the call threw, and the server's response when there was one.
 */
class RepoError<T>(
    val errorType: RepoErrorType,
    val gatewayError: GatewayError? = null,
    val exception: Throwable? = null,
    val errorResponse: Response<T>? = null
) {
    val throwable: Throwable?
        get() = exception
}
