/*
 * Collects the settings for RealServiceProviderGatewayApi through chained setters and checks them
 * once in build. Callers start from builder() and must set the base URL, interceptor, OkHttp
 * client builder and error handler; the authenticator and Gson builder may be left unset. build
 * substitutes a fresh GsonBuilder when none was given and passes a null authenticator through
 * unchanged.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.internal

import com.pelvatia.mobile.api.gateway.serviceprovider.ServiceProviderGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovider.ServiceProviderGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import java.util.Objects
import okhttp3.Authenticator
import okhttp3.OkHttpClient

class ServiceProviderGatewayApiBuilder private constructor() {
    /**
     * Optional: left null, build uses a default GsonBuilder instead.
     */
    private var gsonBuilder: GsonBuilder? = null
    private var authenticator: Authenticator? = null

    // Required
    private var gatewayBaseUrl: String? = null
    private var interceptor: ServiceProviderGatewayInterceptor? = null
    private var clientBuilder: OkHttpClient.Builder? = null
    private var gatewayErrorHandler: GatewayErrorHandler? = null

    companion object {
        fun builder(): ServiceProviderGatewayApiBuilder {
            return ServiceProviderGatewayApiBuilder()
        }
    }

    fun gatewayBaseUrl(gatewayBaseUrl: String?): ServiceProviderGatewayApiBuilder {
        // Rejects null at once with a NullPointerException, so a bad value fails here rather than
        // later in build.
        this.gatewayBaseUrl = Objects.requireNonNull(gatewayBaseUrl, "gatewayBaseUrl cannot be null")
        return this
    }

    fun interceptor(interceptor: ServiceProviderGatewayInterceptor?): ServiceProviderGatewayApiBuilder {
        this.interceptor = Objects.requireNonNull(interceptor, "interceptor cannot be null")
        return this
    }

    fun clientBuilder(clientBuilder: OkHttpClient.Builder?): ServiceProviderGatewayApiBuilder {
        this.clientBuilder = Objects.requireNonNull(clientBuilder, "clientBuilder cannot be null")
        return this
    }

    /**
     * Optional and not checked in build, so the API may receive null here.
     */
    fun authenticator(authenticator: Authenticator): ServiceProviderGatewayApiBuilder {
        this.authenticator = authenticator
        return this
    }

    fun gsonBuilder(gsonBuilder: GsonBuilder): ServiceProviderGatewayApiBuilder {
        this.gsonBuilder = gsonBuilder
        return this
    }

    fun gatewayErrorHandler(gatewayErrorHandler: GatewayErrorHandler): ServiceProviderGatewayApiBuilder {
        this.gatewayErrorHandler = gatewayErrorHandler
        return this
    }

    fun build(): ServiceProviderGatewayApi {
        // requireNotNull throws IllegalArgumentException with the given message when a required
        // setter was never called.
        requireNotNull(gatewayBaseUrl) { "Gateway Base Url cannot be null" }
        requireNotNull(interceptor) { "SPAnalyticsGatewayInterceptor cannot be null" }
        requireNotNull(clientBuilder) { "OkHttpClient.Builder cannot be null" }
        // No message given, so this failure carries only the default text.
        requireNotNull(gatewayErrorHandler)

        // The checks above already threw for any null, so these !! only restate that for the
        // compiler, which cannot smart-cast mutable properties.
        return RealServiceProviderGatewayApi(
            gatewayBaseUrl!!,
            interceptor!!,
            authenticator,
            gsonBuilder ?: GsonBuilder(),
            clientBuilder!!,
            gatewayErrorHandler!!
        )
    }
}
