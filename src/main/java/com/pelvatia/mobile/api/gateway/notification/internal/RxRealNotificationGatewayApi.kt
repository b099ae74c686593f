/*
 * Wraps the coroutine notification client for RxJava callers. The constructor builds one
 * RealNotificationGatewayApi from its own arguments plus an error handler that overrides nothing.
 * Each method runs the matching suspend call inside apiResultToRxCompletable, so the caller sees
 * only completion or an error.
 */
package com.pelvatia.mobile.api.gateway.notification.internal

import com.pelvatia.mobile.api.gateway.notification.NotificationGatewayInterceptor
import com.pelvatia.mobile.api.gateway.notification.RxNotificationGatewayApi
import com.pelvatia.mobile.api.gateway.notification.vo.ApplicationType
import com.pelvatia.mobile.api.gateway.util.apiResultToRxCompletable
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import okhttp3.Authenticator
import okhttp3.OkHttpClient

/**
 * Rx facade that delegates to [RealNotificationGatewayApi] and exposes results as Completable.
 */
class RxRealNotificationGatewayApi(
    gatewayBaseUrl: String,
    interceptor: NotificationGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder
) : RxNotificationGatewayApi {

    /**
     * Built once when the facade is created, and public, so callers can also use the suspend API
     * directly with the same client setup.
     */
    val coroutineApi: RealNotificationGatewayApi = RealNotificationGatewayApi(
        gatewayBaseUrl,
        interceptor,
        authenticator,
        gsonBuilder,
        clientBuilder,
        object : GatewayErrorHandler {}
    )

    /**
     * Passes the arguments through unchanged and in the same order; the call's ApiResult becomes
     * the Completable's outcome.
     */
    override fun createBinding(
        userId: Long,
        applicationType: ApplicationType,
        token: String,
        platformType: String
    ): Completable = apiResultToRxCompletable { coroutineApi.createBinding(userId, applicationType, token, platformType) }

    /**
     * Does the same pass-through as createBinding, on the remove route.
     */
    override fun removeBinding(
        userId: Long,
        applicationType: ApplicationType,
        token: String,
        platformType: String
    ): Completable = apiResultToRxCompletable { coroutineApi.removeBinding(userId, applicationType, token, platformType) }
}
