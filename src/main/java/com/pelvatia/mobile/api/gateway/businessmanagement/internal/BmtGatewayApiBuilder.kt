/*
 * Collects settings for the business-management gateway through chained setters and then makes a
 * RealBmtGatewayApi from them in build(). Each setter stores its value and returns this builder,
 * so calls can run in any order, and a later call to a setter replaces an earlier one. Only
 * build() reads the fields, so every required setting must be set before it is called.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.internal

import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayApi
import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import java.util.Objects
import okhttp3.Authenticator
import okhttp3.OkHttpClient

/**
 * The constructor is private, so the companion builder() is the only way to start a builder.
 */
class BmtGatewayApiBuilder private constructor() {
    companion object {
        fun builder() = BmtGatewayApiBuilder()
    }

    private var gatewayBaseUrl: String? = null
    private var interceptor: BmtGatewayInterceptor? = null
    private var authenticator: Authenticator? = null
    private var gsonBuilder: GsonBuilder? = null
    private var clientBuilder: OkHttpClient.Builder? = null
    private var gatewayErrorHandler: GatewayErrorHandler? = null

    /**
     * requireNonNull throws NullPointerException at once on null, so a null URL is never stored;
     * the null check in build() fires only if this setter was never called.
     */
    fun gatewayBaseUrl(gatewayBaseUrl: String?): BmtGatewayApiBuilder {
        Objects.requireNonNull(gatewayBaseUrl, "gatewayBaseUrl cannot be null")
        this.gatewayBaseUrl = gatewayBaseUrl
        return this
    }

    /**
     * Checked the same way as the URL; the interceptor is one of the values build() requires.
     */
    fun interceptor(interceptor: BmtGatewayInterceptor?): BmtGatewayApiBuilder {
        Objects.requireNonNull(interceptor, "interceptor cannot be null")
        this.interceptor = interceptor
        return this
    }

    fun clientBuilder(clientBuilder: OkHttpClient.Builder?): BmtGatewayApiBuilder {
        Objects.requireNonNull(clientBuilder, "clientBuilder cannot be null")
        this.clientBuilder = clientBuilder
        return this
    }

    /**
     * Nothing here checks the value, but build() unwraps it with !!, so leaving it unset fails
     * only when build() runs.
     */
    fun authenticator(authenticator: Authenticator): BmtGatewayApiBuilder {
        this.authenticator = authenticator
        return this
    }

    /**
     * Optional: if this is never called, build() passes in a new default GsonBuilder.
     */
    fun gsonBuilder(gsonBuilder: GsonBuilder): BmtGatewayApiBuilder {
        this.gsonBuilder = gsonBuilder
        return this
    }

    /**
     * Like the authenticator, this is required by build() but not checked when it is set.
     */
    fun gatewayErrorHandler(gatewayErrorHandler: GatewayErrorHandler): BmtGatewayApiBuilder {
        this.gatewayErrorHandler = gatewayErrorHandler
        return this
    }

    /**
     * The base URL, interceptor and client builder are checked first and throw
     * IllegalArgumentException. The authenticator and error handler must also be set, or the !!
     * below throws.
     */
    fun build(): BmtGatewayApi {
        if(gatewayBaseUrl == null) {
            throw IllegalArgumentException("Gateway Base Url cannot be null")
        }
        if(interceptor == null) {
            throw IllegalArgumentException("SPAnalyticsGatewayInterceptor cannot be null")
        }
        if(clientBuilder == null) {
            throw IllegalArgumentException("OkHttpClient.Builder cannot be null")
        }
        // Each call makes a new RealBmtGatewayApi from the current field values, so the builder
        // can be reused after its settings change.
        return RealBmtGatewayApi(gatewayBaseUrl!!,
                interceptor!!,
                authenticator!!,
                gsonBuilder?:GsonBuilder(),
                clientBuilder!!,
                gatewayErrorHandler!!
                )
    }
}
