/*
 * Collects the settings for a job gateway client through chained setters, then build checks that
 * the base URL, interceptor and client builder were given and hands every setting to a
 * RealJobGatewayApi. Instances come only from the companion builder() function, since the
 * constructor is private. Each setter overwrites the earlier value and returns the same builder,
 * so calls can come in any order before build.
 */
package com.pelvatia.mobile.api.gateway.job.internal

import com.pelvatia.mobile.api.gateway.job.JobGatewayApi
import com.pelvatia.mobile.api.gateway.job.JobGatewayInterceptor
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.GsonBuilder
import java.util.Objects
import okhttp3.Authenticator
import okhttp3.OkHttpClient

class JobGatewayApiBuilder private constructor() {

  private var gatewayBaseUrl: String? = null
  private var interceptor: JobGatewayInterceptor? = null
  private var clientBuilder: OkHttpClient.Builder? = null
  private var authenticator: Authenticator? = null
  private var gsonBuilder: GsonBuilder? = null
  private var gatewayErrorHandler: GatewayErrorHandler? = null

  fun gatewayBaseUrl(gatewayBaseUrl: String): JobGatewayApiBuilder {
    Objects.requireNonNull(gatewayBaseUrl, "gatewayBaseUrl cannot be null")
    this.gatewayBaseUrl = gatewayBaseUrl
    return this
  }

  fun interceptor(interceptor: JobGatewayInterceptor): JobGatewayApiBuilder {
    Objects.requireNonNull(interceptor, "interceptor cannot be null")
    this.interceptor = interceptor
    return this
  }

  fun clientBuilder(clientBuilder: OkHttpClient.Builder): JobGatewayApiBuilder {
    Objects.requireNonNull(clientBuilder, "clientBuilder cannot be null")
    this.clientBuilder = clientBuilder
    return this
  }

  /**
   * Unlike the first three setters, this one and the next two store the value without a null
   * check.
   */
  fun authenticator(authenticator: Authenticator): JobGatewayApiBuilder {
    this.authenticator = authenticator
    return this
  }

  fun gsonBuilder(gsonBuilder: GsonBuilder): JobGatewayApiBuilder {
    this.gsonBuilder = gsonBuilder
    return this
  }

  fun gatewayErrorHandler(gatewayErrorHandler: GatewayErrorHandler): JobGatewayApiBuilder {
    this.gatewayErrorHandler = gatewayErrorHandler
    return this
  }

  fun build(): JobGatewayApi {
    // These checks run in order, so when several settings are missing only the first missing one
    // is reported, as an IllegalArgumentException.
    if (gatewayBaseUrl == null) {
      throw IllegalArgumentException("Gateway Base Url cannot be null")
    }

    if (interceptor == null) {
      throw IllegalArgumentException("SPAnalyticsGatewayInterceptor cannot be null")
    }

    if (clientBuilder == null) {
      throw IllegalArgumentException("OkHttpClient.Builder cannot be null")
    }

    // A missing gsonBuilder falls back to a new default GsonBuilder, while a missing authenticator
    // stays null and is passed through as is.
    return RealJobGatewayApi(
        gatewayBaseUrl!!,
        interceptor!!,
        authenticator,
        gsonBuilder ?: GsonBuilder(),
        clientBuilder!!,
        gatewayErrorHandler!!
    )
  }

  companion object {

    fun builder(): JobGatewayApiBuilder = JobGatewayApiBuilder()
  }

}
