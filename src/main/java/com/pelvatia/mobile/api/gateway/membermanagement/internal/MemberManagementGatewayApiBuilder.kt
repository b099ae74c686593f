/*
 * Collects the settings for the member management gateway client through chained setters, then
 * passes them to RealMemberManagementGatewayApi in build(). Instances come only from builder(),
 * because the constructor is private. The base URL, interceptor and OkHttpClient.Builder must be
 * set before build(). The authenticator may stay null, and the Gson builder and error handler fall
 * back to defaults.
 */
package com.pelvatia.mobile.api.gateway.membermanagement.internal

import com.pelvatia.mobile.api.gateway.membermanagement.MemberManagementGatewayApi
import com.pelvatia.mobile.api.gateway.membermanagement.MemberManagementGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder

import java.util.Objects

import okhttp3.Authenticator
import okhttp3.OkHttpClient

/**
 * Builder for constructing the [MemberManagementGatewayApi]
 */
class MemberManagementGatewayApiBuilder private constructor() {
    private var gatewayBaseUrl: String? = null
    private var interceptor: MemberManagementGatewayInterceptor? = null
    private var authenticator: Authenticator? = null
    private var clientBuilder: OkHttpClient.Builder? = null
    private var gsonBuilder: GsonBuilder? = null
    /**
     * Defaults to an anonymous GatewayErrorHandler that overrides nothing, so build() succeeds
     * even when no handler is supplied.
     */
    private var gatewayErrorHandler: GatewayErrorHandler? = object : GatewayErrorHandler {}

    /**
     * Takes a nullable argument but throws NullPointerException on null right away, so a null URL
     * fails at this call rather than later in build().
     */
    fun gatewayBaseUrl(gatewayBaseUrl: String?): MemberManagementGatewayApiBuilder {
        Objects.requireNonNull(gatewayBaseUrl, "gatewayBaseUrl cannot be null")
        this.gatewayBaseUrl = gatewayBaseUrl
        return this
    }

    /**
     * Uses the same immediate null check as gatewayBaseUrl.
     */
    fun interceptor(interceptor: MemberManagementGatewayInterceptor?): MemberManagementGatewayApiBuilder {
        Objects.requireNonNull(interceptor, "interceptor cannot be null")
        this.interceptor = interceptor
        return this
    }

    fun clientBuilder(clientBuilder: OkHttpClient.Builder?): MemberManagementGatewayApiBuilder {
        Objects.requireNonNull(clientBuilder, "clientBuilder cannot be null")
        this.clientBuilder = clientBuilder
        return this
    }

    /**
     * No check here, and if this is never called build() passes a null authenticator through.
     */
    fun authenticator(authenticator: Authenticator): MemberManagementGatewayApiBuilder {
        this.authenticator = authenticator
        return this
    }

    /**
     * Optional, because build() uses a new GsonBuilder when this is never called.
     */
    fun gsonBuilder(gsonBuilder: GsonBuilder): MemberManagementGatewayApiBuilder {
        this.gsonBuilder = gsonBuilder
        return this
    }

    fun gatewayErrorHandler(errorHandler: GatewayErrorHandler): MemberManagementGatewayApiBuilder {
        gatewayErrorHandler = errorHandler
        return this
    }

    /**
     * Each requireNotNull throws IllegalArgumentException with its message. The !! below is still
     * needed because Kotlin does not smart-cast mutable properties after these checks.
     */
    fun build(): MemberManagementGatewayApi {
        requireNotNull(gatewayBaseUrl) { "Gateway Base Url cannot be null" }
        requireNotNull(interceptor) { "SPAnalyticsGatewayInterceptor cannot be null" }
        requireNotNull(clientBuilder) { "OkHttpClient.Builder cannot be null" }
        requireNotNull(gatewayErrorHandler)

        return RealMemberManagementGatewayApi(
            gatewayBaseUrl!!,
            interceptor!!,
            authenticator,
            gsonBuilder ?: GsonBuilder(),
            clientBuilder!!,
            gatewayErrorHandler!!
        )
    }

    companion object {

        /**
         * Returns a builder for constructing the [MemberManagementGatewayApi]
         */
        fun builder(): MemberManagementGatewayApiBuilder {
            // Each call returns a new builder with its own fields, so settings never carry over
            // between separate builder() calls.
            return MemberManagementGatewayApiBuilder()
        }
    }
}
