/*
 * Builds one Gson-backed Retrofit client at construction and serves the showcase v1 call through
 * it. Declaration order matters here: init assigns retrofit before v1 is built, so the inner class
 * can create its service from it.
 */
package com.pelvatia.mobile.api.gateway.showcase.internal

import com.pelvatia.mobile.api.gateway.showcase.ShowcaseGatewayApi
import com.pelvatia.mobile.api.gateway.showcase.ShowcaseGatewayInterceptor
import com.pelvatia.mobile.api.gateway.showcase.internal.v1.ShowcaseServiceV1
import com.pelvatia.mobile.api.gateway.showcase.v1.ShowcaseGatewayApiV1
import com.pelvatia.mobile.api.gateway.showcase.vo.v1.CreateTemplateShowcaseRequest
import com.pelvatia.mobile.api.gateway.util.errorHandlingSafeApiCall
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import java.util.UUID
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The showcase gateway over Retrofit, its client carrying the interceptor and authenticator. */
class RealShowcaseGatewayApi(
    gatewayBaseUrl: String,
    interceptor: ShowcaseGatewayInterceptor,
    authenticator: Authenticator?,
    clientBuilder: OkHttpClient.Builder,
    private val gatewayErrorHandler: GatewayErrorHandler
) : ShowcaseGatewayApi {

    private val retrofit: Retrofit

    init {
        // This mutates the caller's builder, so any later client built from it keeps this
        // interceptor.
        clientBuilder.addInterceptor(interceptor)
        authenticator?.let { clientBuilder.authenticator(it) }
        // Service paths start with a slash, so Retrofit keeps only the scheme and host of the base
        // URL. The base URL must also end in a slash, or Retrofit throws.
        retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientBuilder.build())
            .baseUrl(gatewayBaseUrl)
            .build()
    }

    override val v1: ShowcaseGatewayApiV1 = RealShowcaseGatewayApiV1()

    inner class RealShowcaseGatewayApiV1 : ShowcaseGatewayApiV1 {

        private val service = retrofit.create(ShowcaseServiceV1::class.java)

        // Each call gets a fresh random UUID as its request id.
        override suspend fun createTemplateShowcase(spId: Long, request: CreateTemplateShowcaseRequest) =
            errorHandlingSafeApiCall({ service.createTemplateShowcase(UUID.randomUUID(), spId, request) }, gatewayErrorHandler::handleGatewayError)
    }
}
