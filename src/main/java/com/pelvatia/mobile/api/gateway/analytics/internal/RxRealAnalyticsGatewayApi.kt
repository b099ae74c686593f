/*
 * Builds one RealAnalyticsGatewayApi from the base URL, interceptor, optional authenticator, and
 * Gson and OkHttp builders. Each Rx call runs the matching suspending call inside
 * apiResultToRxCompletable and returns the Completable that it builds.
 */
package com.pelvatia.mobile.api.gateway.analytics.internal

import com.pelvatia.mobile.api.gateway.analytics.AnalyticsGatewayInterceptor
import com.pelvatia.mobile.api.gateway.analytics.RxAnalyticsGatewayApi
import com.pelvatia.mobile.api.gateway.analytics.vo.CreateContactRequest
import com.pelvatia.mobile.api.gateway.analytics.vo.CreatePageViewRequest
import com.pelvatia.mobile.api.gateway.util.apiResultToRxCompletable
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import okhttp3.Authenticator
import okhttp3.OkHttpClient

/**
 * Rx facade that delegates to [RealAnalyticsGatewayApi] and exposes results as Completable.
 */
class RxRealAnalyticsGatewayApi(
    gatewayBaseUrl: String,
    interceptor: AnalyticsGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder
) : RxAnalyticsGatewayApi {

    /**
     * The error handler is an anonymous GatewayErrorHandler that overrides nothing, so only the
     * interface's defaults apply. The property is public, so callers can also use the suspending
     * API directly.
     */
    val coroutineApi: RealAnalyticsGatewayApi = RealAnalyticsGatewayApi(
        gatewayBaseUrl,
        interceptor,
        authenticator,
        gsonBuilder,
        clientBuilder,
        object : GatewayErrorHandler {}
    )

    /**
     * The request is passed on unchanged; apiResultToRxCompletable decides how the call's result
     * becomes completion or error.
     */
    override fun createPageView(request: CreatePageViewRequest): Completable =
        apiResultToRxCompletable { coroutineApi.createPageView(request) }

    /**
     * The suspending call runs only inside the block given to apiResultToRxCompletable, not when
     * this method is called.
     */
    override fun createContact(locationId: Long, contactRequest: CreateContactRequest): Completable =
        apiResultToRxCompletable { coroutineApi.createContact(locationId, contactRequest) }
}
