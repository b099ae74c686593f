/*
 * Collects the settings for a RealSpProfileVisitorGatewayApi through chained setters and creates
 * the API in build. Each setter stores its value and returns the same builder, so the calls can
 * come in any order. build then checks the required values and supplies a default Gson builder if
 * none was set.
 */
package com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.internal

import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.SpProfileVisitorGatewayApi
import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.SpProfileVisitorGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import java.util.Objects

/**
 * Because the constructor is private, instances come only from builder().
 */
class SpProfileVisitorGatewayApiBuilder private constructor() {

    /**
     * All fields start as null, and calling a setter twice keeps only the last value.
     */
    private var gatewayBaseUrl: String? = null
    private var interceptor: SpProfileVisitorGatewayInterceptor? = null
    private var clientBuilder: OkHttpClient.Builder? = null
    private var authenticator: Authenticator? = null
    private var gsonBuilder: GsonBuilder? = null
    private var gatewayErrorHandler: GatewayErrorHandler? = null

    companion object {

        fun builder(): SpProfileVisitorGatewayApiBuilder {
            return SpProfileVisitorGatewayApiBuilder()
        }
    }

    fun gatewayBaseUrl(gatewayBaseUrl: String): SpProfileVisitorGatewayApiBuilder {
        Objects.requireNonNull(gatewayBaseUrl, "gatewayBaseUrl cannot be null")
        this.gatewayBaseUrl = gatewayBaseUrl
        return this
    }

    fun interceptor(interceptor: SpProfileVisitorGatewayInterceptor): SpProfileVisitorGatewayApiBuilder {
        Objects.requireNonNull(interceptor, "interceptor cannot be null")
        this.interceptor = interceptor
        return this
    }

    fun clientBuilder(clientBuilder: OkHttpClient.Builder): SpProfileVisitorGatewayApiBuilder {
        Objects.requireNonNull(clientBuilder, "clientBuilder cannot be null")
        this.clientBuilder = clientBuilder
        return this
    }

    fun authenticator(authenticator: Authenticator): SpProfileVisitorGatewayApiBuilder {
        this.authenticator = authenticator
        return this
    }

    fun gsonBuilder(gsonBuilder: GsonBuilder): SpProfileVisitorGatewayApiBuilder {
        this.gsonBuilder = gsonBuilder
        return this
    }

    fun gatewayErrorHandler(gatewayErrorHandler: GatewayErrorHandler): SpProfileVisitorGatewayApiBuilder {
        this.gatewayErrorHandler = gatewayErrorHandler
        return this
    }

    // Authenticator and error handler are required here even though the API itself accepts a null authenticator.
    fun build(): SpProfileVisitorGatewayApi {
        // A missing base URL, interceptor or client builder fails here with an
        // IllegalArgumentException that carries the given message.
        val baseUrl = requireNotNull(gatewayBaseUrl) { "Gateway Base Url cannot be null" }
        val interceptor = requireNotNull(interceptor) { "SPAnalyticsGatewayInterceptor cannot be null" }
        val clientBuilder = requireNotNull(clientBuilder) { "OkHttpClient.Builder cannot be null" }
        // An unset authenticator or error handler fails with a NullPointerException from !!, while
        // an unset gsonBuilder falls back to a new empty GsonBuilder. Each build creates a new API
        // instance.
        return RealSpProfileVisitorGatewayApi(baseUrl, interceptor, authenticator!!, gsonBuilder
                ?: GsonBuilder(), clientBuilder, gatewayErrorHandler!!)
    }
}
