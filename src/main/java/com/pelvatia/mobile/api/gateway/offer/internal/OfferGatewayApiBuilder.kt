/*
 * Assembles a RealOfferGatewayApi from a base URL, interceptor, OkHttp client builder and error
 * handler, plus an optional authenticator and Gson builder. Callers get an instance from the
 * companion builder() and chain setters that each return the same builder. They then call build(),
 * which checks the required values and supplies a default GsonBuilder when none was set.
 */
package com.pelvatia.mobile.api.gateway.offer.internal

import com.pelvatia.mobile.api.gateway.offer.OfferGatewayApi
import com.pelvatia.mobile.api.gateway.offer.OfferGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import java.util.Objects

/**
 * The constructor is private, so instances come only from builder().
 */
class OfferGatewayApiBuilder private constructor() {
    private var gatewayBaseUrl: String? = null
    private var interceptor: OfferGatewayInterceptor? = null
    private var authenticator: Authenticator? = null
    private var gsonBuilder: GsonBuilder? = null
    private var clientBuilder: OkHttpClient.Builder? = null
    private var gatewayErrorHandler: GatewayErrorHandler? = null

    fun gatewayBaseUrl(gatewayBaseUrl: String?): OfferGatewayApiBuilder {
        // Rejects null at set time with a NullPointerException, even though the parameter type
        // allows null.
        Objects.requireNonNull(gatewayBaseUrl, "gatewayBaseUrl cannot be null")
        this.gatewayBaseUrl = gatewayBaseUrl
        return this
    }

    fun interceptor(interceptor: OfferGatewayInterceptor?): OfferGatewayApiBuilder {
        Objects.requireNonNull(interceptor, "interceptor cannot be null")
        this.interceptor = interceptor
        return this
    }

    fun clientBuilder(clientBuilder: OkHttpClient.Builder?): OfferGatewayApiBuilder {
        Objects.requireNonNull(clientBuilder, "clientBuilder cannot be null")
        this.clientBuilder = clientBuilder
        return this
    }

    /**
     * Unlike the first three setters, this one and the next two take non-null types and do no
     * runtime check.
     */
    fun authenticator(authenticator: Authenticator): OfferGatewayApiBuilder {
        this.authenticator = authenticator
        return this
    }

    fun gsonBuilder(gsonBuilder: GsonBuilder): OfferGatewayApiBuilder {
        this.gsonBuilder = gsonBuilder
        return this
    }

    fun errorHandler(errorHandler: GatewayErrorHandler): OfferGatewayApiBuilder {
        this.gatewayErrorHandler = errorHandler
        return this
    }

    fun build(): OfferGatewayApi {
        // Each require throws IllegalArgumentException when its value was never set; the error
        // handler check uses the default message.
        require(gatewayBaseUrl != null) { "Gateway Base Url cannot be null" }
        require(interceptor != null) { "SPAnalyticsGatewayInterceptor cannot be null" }
        require(clientBuilder != null) { "OkHttpClient.Builder cannot be null" }
        requireNotNull(gatewayErrorHandler)
        // The authenticator may be passed on as null, while an unset Gson builder becomes a fresh
        // GsonBuilder.
        return RealOfferGatewayApi(
                gatewayBaseUrl!!,
                interceptor!!,
                authenticator,
                gsonBuilder ?: GsonBuilder(),
                clientBuilder!!,
                gatewayErrorHandler!!
        )
    }

    companion object {

        fun builder(): OfferGatewayApiBuilder =
                OfferGatewayApiBuilder()
    }
}
