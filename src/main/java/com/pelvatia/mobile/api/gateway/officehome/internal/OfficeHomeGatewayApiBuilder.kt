/*
 * Assembles an OfficeHomeGatewayApi by collecting configuration through chained setters and
 * passing it to RealOfficeHomeGatewayApi in build. Instances come only from the companion
 * builder() because the constructor is private. The base URL, interceptor and client builder are
 * checked both when set and again in build. The authenticator and error handler have no checks but
 * are unwrapped with !!, so all five must be set before build. Only the Gson builder is optional.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import com.pelvatia.mobile.api.gateway.officehome.OfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.OfficeHomeGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import java.util.Objects

class OfficeHomeGatewayApiBuilder private constructor(
) {
    companion object {
        /**
         * This is the only way to obtain an instance, and each call returns a fresh builder whose
         * fields are all null.
         */
        fun builder(): OfficeHomeGatewayApiBuilder {
            return OfficeHomeGatewayApiBuilder()
        }
    }

    /**
     * Every field starts null and is filled by its setter, and build reads them all in one pass.
     */
    private var gatewayBaseUrl: String? = null
    private var authenticator: Authenticator? = null
    private var gatewayErrorHandler: GatewayErrorHandler? = null
    private var gsonBuilder: GsonBuilder? = null
    private var clientBuilder: OkHttpClient.Builder? = null
    private var interceptor: OfficeHomeGatewayInterceptor? = null

    fun gatewayBaseUrl(gatewayBaseUrl: String?): OfficeHomeGatewayApiBuilder {

        // Passing null fails here with a NullPointerException, so the error points at the
        // configuration call instead of surfacing later in build.
        Objects.requireNonNull(gatewayBaseUrl, "gatewayBaseUrl cannot be null")
        this.gatewayBaseUrl = gatewayBaseUrl

        return this

    }

    fun interceptor(
            interceptor: OfficeHomeGatewayInterceptor?): OfficeHomeGatewayApiBuilder {

        Objects.requireNonNull(interceptor, "interceptor cannot be null")
        this.interceptor = interceptor
        return this
    }

    fun clientBuilder(clientBuilder: OkHttpClient.Builder?): OfficeHomeGatewayApiBuilder {

        Objects.requireNonNull(clientBuilder, "clientBuilder cannot be null")
        this.clientBuilder = clientBuilder

        return this
    }

    fun authenticator(authenticator: Authenticator): OfficeHomeGatewayApiBuilder {

        //Note that an authenticator is required in order to build the api
        this.authenticator = authenticator
        return this
    }

    fun gsonBuilder(
            gsonBuilder: GsonBuilder): OfficeHomeGatewayApiBuilder {
        // If this setter is never called, build substitutes a new default GsonBuilder().
        this.gsonBuilder = gsonBuilder
        return this
    }

    fun gatewayErrorHandler(
            gatewayErrorHandler: GatewayErrorHandler): OfficeHomeGatewayApiBuilder {
        // There is no null check at this point, but build unwraps this field with !!, so skipping
        // this setter makes build throw NullPointerException.
        this.gatewayErrorHandler = gatewayErrorHandler
        return this
    }


    fun build(): OfficeHomeGatewayApi {

        // These three checks throw IllegalArgumentException, while a missing authenticator or
        // error handler shows up as a NullPointerException from the !! unwraps below.
        if (gatewayBaseUrl == null) {
            throw IllegalArgumentException("Gateway Base Url cannot be null")
        }

        if (interceptor == null) {
            throw IllegalArgumentException("SPAnalyticsGatewayInterceptor cannot be null")
        }

        if (clientBuilder == null) {
            throw IllegalArgumentException("OkHttpClient.Builder cannot be null")
        }

        // Each call creates a new RealOfficeHomeGatewayApi from the current fields. The
        // clientBuilder object itself is handed over, and no copy is made here.
        return RealOfficeHomeGatewayApi(
                gatewayBaseUrl!!,
                interceptor!!,
                authenticator!!,
                gsonBuilder?:GsonBuilder(),
                clientBuilder!!,
                gatewayErrorHandler!!
        )

    }


}
