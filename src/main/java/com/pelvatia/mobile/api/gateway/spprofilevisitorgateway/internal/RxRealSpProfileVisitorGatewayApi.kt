/*
 * Adapts the coroutine gateway API to RxJava by wrapping each suspend call in a Single. It builds
 * its own RealSpProfileVisitorGatewayApi from the same settings and gives it an empty
 * GatewayErrorHandler that keeps the interface's default members.
 */
package com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.internal

import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.RxSpProfileVisitorGatewayApi
import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.SpProfileVisitorGatewayInterceptor
import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.vo.GetLeafSlugsBySpidsResponse
import com.pelvatia.mobile.api.gateway.util.apiResultToRxSingle
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import io.reactivex.Single
import okhttp3.Authenticator
import okhttp3.OkHttpClient

internal class RxRealSpProfileVisitorGatewayApi(gatewayBaseUrl: String,
                                                interceptor: SpProfileVisitorGatewayInterceptor,
                                                authenticator: Authenticator?,
                                                gsonBuilder: GsonBuilder = GsonBuilder(),
                                                clientBuilder: OkHttpClient.Builder
) : RxSpProfileVisitorGatewayApi {

    /**
     * Always uses a handler that retries nothing here, whatever handler is configured elsewhere.
     */
    val coroutineApi: RealSpProfileVisitorGatewayApi = RealSpProfileVisitorGatewayApi(gatewayBaseUrl, interceptor, authenticator, gsonBuilder, clientBuilder, object : GatewayErrorHandler {})

    /**
     * apiResultToRxSingle runs the suspend call and turns its ApiResult into a Single of the
     * response type, so Rx callers get the body type rather than an ApiResult.
     */
    override fun getLeafSlugsByServiceProviderId(spids: List<Long>): Single<GetLeafSlugsBySpidsResponse> {
        return apiResultToRxSingle { coroutineApi.getLeafSlugsByServiceProviderId(spids) }
    }

}
