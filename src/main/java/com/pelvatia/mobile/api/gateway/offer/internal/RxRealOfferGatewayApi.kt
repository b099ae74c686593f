/*
 * Gives RxJava callers the offer search. The constructor builds one RealOfferGatewayApi from its
 * arguments plus an error handler that overrides nothing. searchOffers runs the suspend call
 * inside apiResultToRxSingle, which turns its ApiResult into a Single.
 */
package com.pelvatia.mobile.api.gateway.offer.internal

import com.pelvatia.mobile.api.gateway.offer.OfferGatewayInterceptor
import com.pelvatia.mobile.api.gateway.offer.RxOfferGatewayApi
import com.pelvatia.mobile.api.gateway.util.apiResultToRxSingle
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import okhttp3.Authenticator
import okhttp3.OkHttpClient

/** Rx facade that delegates to [RealOfferGatewayApi] and exposes results as Single. */
class RxRealOfferGatewayApi(
    gatewayBaseUrl: String,
    interceptor: OfferGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder
) : RxOfferGatewayApi {

    /**
     * Created with the facade and public, so the suspend API can be used alongside the Rx one.
     */
    val coroutineApi: RealOfferGatewayApi = RealOfferGatewayApi(
        gatewayBaseUrl,
        interceptor,
        authenticator,
        gsonBuilder,
        clientBuilder,
        object : GatewayErrorHandler {}
    )

    /**
     * The return type is inferred from apiResultToRxSingle, and it has to stay the Single of
     * SearchOffersResponse that the interface declares.
     */
    override fun searchOffers(
        serviceProviderId: Long?,
        categoryId: Long?,
        postalCode: String?,
        keyword: String?,
        offset: Long?,
        limit: Long?,
        sortOption: String?
    ) = apiResultToRxSingle {
        coroutineApi.searchOffers(serviceProviderId, categoryId, postalCode, keyword, offset, limit, sortOption)
    }
}
