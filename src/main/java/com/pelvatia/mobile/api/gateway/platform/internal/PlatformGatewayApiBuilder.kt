/*
 * Gathers the settings for a platform gateway API through chained setters, then build checks the
 * required ones and hands all six to RealPlatformGatewayApi. The base URL, interceptor, client
 * builder and error handler must be set before build. The authenticator may stay null, and a
 * missing GsonBuilder is replaced by a fresh default one. The private constructor means instances
 * come only from builder().
 */
package com.pelvatia.mobile.api.gateway.platform.internal

import com.pelvatia.mobile.api.gateway.platform.PlatformGatewayApi
import com.pelvatia.mobile.api.gateway.platform.PlatformGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import java.util.Objects

class PlatformGatewayApiBuilder private constructor() {

    companion object {
        fun builder(): PlatformGatewayApiBuilder = PlatformGatewayApiBuilder()
    }

    private var gatewayBaseUrl: String? = null
    private var interceptor: PlatformGatewayInterceptor? = null
    private var authenticator: Authenticator? = null
    private var gsonBuilder: GsonBuilder? = null
    private var clientBuilder: OkHttpClient.Builder? = null
    private var gatewayErrorHandler: GatewayErrorHandler? = null

    /**
     * These three setters accept nullable types but throw NullPointerException at once on null. A
     * value that was never set is caught only later, when build throws IllegalArgumentException.
     */
    fun gatewayBaseUrl(gatewayBaseUrl: String?): PlatformGatewayApiBuilder = apply {
        Objects.requireNonNull(gatewayBaseUrl, "gatewayBaseUrl cannot be null")
        this.gatewayBaseUrl = gatewayBaseUrl
    }

    fun interceptor(interceptor: PlatformGatewayInterceptor?): PlatformGatewayApiBuilder = apply {
        Objects.requireNonNull(interceptor, "interceptor cannot be null")
        this.interceptor = interceptor
    }

    fun clientBuilder(clientBuilder: OkHttpClient.Builder?): PlatformGatewayApiBuilder = apply {
        Objects.requireNonNull(clientBuilder, "clientBuilder cannot be null")
        this.clientBuilder = clientBuilder
    }

    /**
     * The parameter is non-null, so Kotlin callers cannot clear a value that is already set. The
     * error handler's setter works the same way, and the handler is checked only in build.
     */
    fun authenticator(authenticator: Authenticator): PlatformGatewayApiBuilder = apply {
        this.authenticator = authenticator
    }

    fun gsonBuilder(gsonBuilder: GsonBuilder): PlatformGatewayApiBuilder = apply {
        this.gsonBuilder = gsonBuilder
    }

    fun errorHandler(errorHandler: GatewayErrorHandler): PlatformGatewayApiBuilder = apply {
        gatewayErrorHandler = errorHandler
    }

    /**
     * The checks run in this order, so a builder missing everything reports the base URL first.
     * The error handler check uses the standard library's default message instead of a custom one.
     */
    fun build(): PlatformGatewayApi {
        require(gatewayBaseUrl != null) { "Gateway Base Url cannot be null" }
        require(interceptor != null) { "Gateway Interceptor cannot be null" }
        require(clientBuilder != null) { "OkHttpClient.Builder cannot be null" }
        requireNotNull(gatewayErrorHandler)

        // The fields are mutable vars that smart casts cannot narrow, so the !! assertions rely on
        // the require checks above.
        return RealPlatformGatewayApi(gatewayBaseUrl!!,
                interceptor!!,
                authenticator,
                gsonBuilder ?: GsonBuilder(),
                clientBuilder!!,
                gatewayErrorHandler!!)
    }
}
