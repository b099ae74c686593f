/*
 * Implements the analytics gateway API on a Retrofit service that is built once in the constructor
 * from a caller-supplied OkHttp client builder and Gson builder. Each public call makes a fresh
 * UUID and passes it, with the fixed endpoint version and the request, to the Retrofit service.
 * The call then goes through safeApiCall, which hands the Retrofit Response and the gateway error
 * handler to errorHandlingSafeApiCall to produce an ApiResult.
 */
package com.pelvatia.mobile.api.gateway.analytics.internal

import com.pelvatia.mobile.api.gateway.analytics.AnalyticsGatewayApi
import com.pelvatia.mobile.api.gateway.analytics.AnalyticsGatewayInterceptor
import com.pelvatia.mobile.api.gateway.analytics.vo.CreateContactRequest
import com.pelvatia.mobile.api.gateway.analytics.vo.CreatePageViewRequest
import com.pelvatia.mobile.api.gateway.converter.ToIntegerConverterFactory
import com.pelvatia.mobile.api.gateway.converter.ToStringConverterFactory
import com.pelvatia.mobile.api.gateway.typeadapter.LocalDateTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalTimeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.OffsetDateTimeTypeConverter
import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.mobile.api.gateway.util.errorHandlingSafeApiCall
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.UUID
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RealAnalyticsGatewayApi(
    gatewayBaseUrl: String,
    interceptor: AnalyticsGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder,
    private val gatewayErrorHandler: GatewayErrorHandler
) : AnalyticsGatewayApi {
    /**
     * Assigned exactly once in init; every endpoint method calls through this proxy.
     */
    private val service: AnalyticsService

    init {
        // Both additions mutate the caller's builder and must come before build() below, or the
        // client would lack them.
        clientBuilder.addInterceptor(interceptor)
        // The authenticator is only set when one is supplied; with null, the builder keeps its
        // existing authenticator.
        authenticator?.let(clientBuilder::authenticator)

        // The type adapters must be registered before create(), since the Gson instance made below
        // only carries adapters already on the builder.
        configureGson(gsonBuilder)

        val gson = gsonBuilder.create()
        service = initRetrofit(
            gatewayBaseUrl,
            gson,
            clientBuilder.build()
        ).create(AnalyticsService::class.java)
    }

    override suspend fun createPageView(request: CreatePageViewRequest): ApiResult<Unit> {
        return safeApiCall {
            // Generated inside the lambda, so every invocation gets its own UUID.
            val uuid = UUID.randomUUID()
            service.createPageView(ENDPOINT_VERSION, uuid, request)
        }
    }

    override suspend fun createContact(spId: Long, request: CreateContactRequest): ApiResult<Unit> {
        return safeApiCall {
            val uuid = UUID.randomUUID()
            service.createContact(ENDPOINT_VERSION, uuid, spId, request)
        }
    }

    /**
     * Both endpoint methods route through here, so the error-handler wiring lives in one place.
     */
    private suspend fun <T> safeApiCall(
        apiCall: suspend () -> Response<T>
    ): ApiResult<T> {
        return errorHandlingSafeApiCall(
            apiCall,
            gatewayErrorHandler::handleGatewayError
        )
    }

    companion object {
        const val GATEWAY_PATH = "/gateway/analytics"

        /**
         * Retrofit asks converter factories in the order they were added, so the integer and
         * string converters get first claim. Gson, which accepts any type, is added last so it
         * only handles what those two decline.
         */
        private fun initRetrofit(baseUrl: String, gson: Gson, client: OkHttpClient): Retrofit =
            Retrofit.Builder()
                .addConverterFactory(ToIntegerConverterFactory())
                .addConverterFactory(ToStringConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .baseUrl(baseUrl)
                .build()

        /**
         * Registers adapters on the caller's builder in place, so that builder keeps them
         * afterwards.
         */
        private fun configureGson(gsonBuilder: GsonBuilder) {
            gsonBuilder
                .registerTypeAdapter(ZonedDateTime::class.java, OffsetDateTimeTypeConverter())
                .registerTypeAdapter(LocalDate::class.java, LocalDateTypeConverter())
                .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
        }
    }

    /**
     * Initialized after the init block runs, so it is only safe to read from the endpoint methods,
     * not during construction.
     */
    val ENDPOINT_VERSION: EndpointVersion = EndpointVersion.V1
}
