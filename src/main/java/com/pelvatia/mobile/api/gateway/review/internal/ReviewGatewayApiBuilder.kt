/*
 * Builds a ReviewGatewayApi backed by RealReviewGatewayApi through a chained builder. Callers get
 * an instance from builder(), set values in any order, and then call build(). build() checks the
 * required fields and hands every value to the real implementation. The base URL, interceptor and
 * client builder setters reject null as soon as they are called. The other three setters take
 * non-null Kotlin types.
 */
package com.pelvatia.mobile.api.gateway.review.internal

import com.pelvatia.mobile.api.gateway.review.ReviewGatewayApi
import com.pelvatia.mobile.api.gateway.review.ReviewGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder

import java.util.Objects

import okhttp3.Authenticator
import okhttp3.OkHttpClient

class ReviewGatewayApiBuilder private constructor() {

    private var gatewayBaseUrl: String? = null
    private var interceptor: ReviewGatewayInterceptor? = null
    private var clientBuilder: OkHttpClient.Builder? = null
    private var authenticator: Authenticator? = null
    private var gsonBuilder: GsonBuilder? = null
    private var gatewayErrorHandler: GatewayErrorHandler? = null

    fun gatewayBaseUrl(gatewayBaseUrl: String?): ReviewGatewayApiBuilder {
        // Objects.requireNonNull throws NullPointerException here, so a null fails at the setter
        // rather than at build(); calling a setter again overwrites the earlier value.
        this.gatewayBaseUrl = Objects.requireNonNull(gatewayBaseUrl, "gatewayBaseUrl cannot be null")
        return this
    }

    fun interceptor(interceptor: ReviewGatewayInterceptor?): ReviewGatewayApiBuilder {
        this.interceptor = Objects.requireNonNull(interceptor, "interceptor cannot be null")
        return this
    }

    fun clientBuilder(clientBuilder: OkHttpClient.Builder?): ReviewGatewayApiBuilder {
        this.clientBuilder = Objects.requireNonNull(clientBuilder, "clientBuilder cannot be null")
        return this
    }

    fun authenticator(authenticator: Authenticator): ReviewGatewayApiBuilder {
        this.authenticator = authenticator
        return this
    }

    fun gsonBuilder(gsonBuilder: GsonBuilder): ReviewGatewayApiBuilder {
        this.gsonBuilder = gsonBuilder
        return this
    }

    fun gatewayErrorHandler(gatewayErrorHandler: GatewayErrorHandler): ReviewGatewayApiBuilder {
        this.gatewayErrorHandler = gatewayErrorHandler
        return this
    }

    /**
     * A missing base URL, interceptor or client builder throws IllegalArgumentException. A missing
     * error handler does too, through requireNotNull. The authenticator is optional; if it is never
     * set, null is passed on. Without gsonBuilder, a fresh GsonBuilder is used.
     */
    fun build(): ReviewGatewayApi {
        if (gatewayBaseUrl == null) {
            throw IllegalArgumentException("Gateway Base Url cannot be null")
        }
        if (interceptor == null) {
            throw java.lang.IllegalArgumentException("SPAnalyticsGatewayInterceptor cannot be null")
        }
        if (clientBuilder == null) {
            throw IllegalArgumentException("OkHttpClient.Builder cannot be null")
        }
        requireNotNull(gatewayErrorHandler)
        // The fields are mutable vars, so Kotlin cannot smart-cast them after the checks; each !!
        // relies on the null checks just above.
        return RealReviewGatewayApi(gatewayBaseUrl!!,
                                    interceptor!!,
                                    authenticator,
                                    gsonBuilder ?: GsonBuilder(),
                                    clientBuilder!!,
                                    gatewayErrorHandler!!)
    }

    companion object {

        /**
         * The constructor is private, so this is the only way to get a builder; each call returns
         * a new one with every field unset.
         */
        fun builder(): ReviewGatewayApiBuilder {
            return ReviewGatewayApiBuilder()
        }
    }
}
