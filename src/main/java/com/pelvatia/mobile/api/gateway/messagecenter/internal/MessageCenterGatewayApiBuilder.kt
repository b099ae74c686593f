/*
 * Collects the settings for a message center gateway client step by step and hands them to
 * RealMessageCenterGatewayApi in build. The base URL, interceptor, OkHttp client builder and error
 * handler are required, while the authenticator and GsonBuilder are optional. Each setter returns
 * the same builder so calls chain, and build must come last.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.internal

import com.pelvatia.mobile.api.gateway.messagecenter.MessageCenterGatewayApi
import com.pelvatia.mobile.api.gateway.messagecenter.MessageCenterGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder

import java.util.Objects

import okhttp3.Authenticator
import okhttp3.OkHttpClient

/**
 * The constructor is private, so instances come only from builder().
 */
class MessageCenterGatewayApiBuilder private constructor() {

    private var gatewayBaseUrl: String? = null
    private var interceptor: MessageCenterGatewayInterceptor? = null
    private var authenticator: Authenticator? = null
    private var gsonBuilder: GsonBuilder? = null
    private var clientBuilder: OkHttpClient.Builder? = null
    private var gatewayErrorHandler: GatewayErrorHandler? = null

    /**
     * Passing null throws NullPointerException at once, here and in the next two setters, while a
     * value that is never set is caught later in build as IllegalArgumentException.
     */
    fun gatewayBaseUrl(gatewayBaseUrl: String?): MessageCenterGatewayApiBuilder {
        Objects.requireNonNull(gatewayBaseUrl, "gatewayBaseUrl cannot be null")
        this.gatewayBaseUrl = gatewayBaseUrl
        return this
    }

    fun interceptor(interceptor: MessageCenterGatewayInterceptor?): MessageCenterGatewayApiBuilder {
        Objects.requireNonNull(interceptor, "interceptor cannot be null")
        this.interceptor = interceptor
        return this
    }

    fun clientBuilder(clientBuilder: OkHttpClient.Builder?): MessageCenterGatewayApiBuilder {
        Objects.requireNonNull(clientBuilder, "clientBuilder cannot be null")
        this.clientBuilder = clientBuilder
        return this
    }

    /**
     * Optional: if this is never called, build passes null as the authenticator.
     */
    fun authenticator(authenticator: Authenticator): MessageCenterGatewayApiBuilder {
        this.authenticator = authenticator
        return this
    }

    fun gsonBuilder(gsonBuilder: GsonBuilder): MessageCenterGatewayApiBuilder {
        this.gsonBuilder = gsonBuilder
        return this
    }

    fun errorHandler(errorHandler: GatewayErrorHandler): MessageCenterGatewayApiBuilder {
        gatewayErrorHandler = errorHandler
        return this
    }

    fun build(): MessageCenterGatewayApi {
        if (gatewayBaseUrl == null) {
            throw IllegalArgumentException("Gateway Base Url cannot be null")
        }
        if (interceptor == null) {
            throw IllegalArgumentException("SPAnalyticsGatewayInterceptor cannot be null")
        }
        if (clientBuilder == null) {
            throw IllegalArgumentException("OkHttpClient.Builder cannot be null")
        }
        // require(false) always throws IllegalArgumentException, so a missing error handler fails
        // the same way as the checks above.
        if (gatewayErrorHandler == null) { require(false) { "Required value was null." } }
        // Without a caller-supplied GsonBuilder a default one is created, so
        // builder().gatewayBaseUrl(url).interceptor(i).clientBuilder(c).errorHandler(h).build()
        // still succeeds.
        val gb = gsonBuilder ?: GsonBuilder()
        // The !! operators cannot fail here because each value was checked above.
        return RealMessageCenterGatewayApi(
            gatewayBaseUrl!!,
            interceptor!!,
            authenticator,
            gb,
            clientBuilder!!,
            gatewayErrorHandler!!
        )
    }

    companion object {
        fun builder(): MessageCenterGatewayApiBuilder {
            return MessageCenterGatewayApiBuilder()
        }
    }
}
