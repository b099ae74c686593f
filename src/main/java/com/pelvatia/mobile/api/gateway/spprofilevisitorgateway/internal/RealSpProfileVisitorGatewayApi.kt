/*
 * Builds a Retrofit client for the spprofile-visitor gateway and exposes its one call as a suspend
 * function that returns an ApiResult. The constructor adds the interceptor and the optional
 * authenticator to the supplied OkHttp builder and registers threeten date and time adapters on
 * the supplied Gson builder. It then builds both and creates the SpProfileVisitorService proxy
 * once. Each request goes through safeApiCall, which passes failures to the injected error
 * handler.
 */
package com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.internal

import com.pelvatia.mobile.api.gateway.converter.ToIntegerConverterFactory
import com.pelvatia.mobile.api.gateway.converter.ToStringConverterFactory
import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.SpProfileVisitorGatewayApi
import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.SpProfileVisitorGatewayInterceptor
import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.vo.GetLeafSlugsBySpidsResponse
import com.pelvatia.mobile.api.gateway.typeadapter.DateTimeTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.InstantTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalDateTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalTimeConverter
import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.mobile.api.gateway.util.errorHandlingSafeApiCall
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID

/**
 * The passed clientBuilder and gsonBuilder are changed in place, so a builder shared with other
 * clients also gains this interceptor, authenticator and these type adapters.
 */
internal class RealSpProfileVisitorGatewayApi(gatewayBaseUrl: String,
                                              interceptor: SpProfileVisitorGatewayInterceptor,
                                              authenticator: Authenticator?,
                                              gsonBuilder: GsonBuilder = GsonBuilder(),
                                              clientBuilder: OkHttpClient.Builder,
                                              private val gatewayErrorHandler: GatewayErrorHandler
) : SpProfileVisitorGatewayApi {

    companion object {
        const val GATEWAY_PATH: String = "/gateway/spprofile-visitor"

        private fun initRetrofit(baseUrl: String, gson: Gson, client: OkHttpClient): Retrofit {
            val builder: Retrofit.Builder = Retrofit.Builder()
            // Retrofit asks converter factories in the order they were added, so the Integer and
            // String converters get the first chance. Gson accepts any type and must stay last.
            builder.addConverterFactory(ToIntegerConverterFactory())
            builder.addConverterFactory(ToStringConverterFactory())

            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())

            builder.addConverterFactory(GsonConverterFactory.create(gson))
            builder.client(client)
            return builder.baseUrl(baseUrl).build()
        }

        private fun configureGson(gsonBuilder: GsonBuilder) {
            gsonBuilder.registerTypeAdapter(ZonedDateTime::class.java, DateTimeTypeConverter())
                    .registerTypeAdapter(LocalDate::class.java, LocalDateTypeConverter())
                    .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
                    .registerTypeAdapter(Instant::class.java, InstantTypeConverter())
        }
    }

    private val service: SpProfileVisitorService

    init {

        clientBuilder.addInterceptor(interceptor)
        authenticator?.let {
            clientBuilder.authenticator(it)
        }

        // The adapters must be registered before create(), because the built Gson does not see
        // later changes to the builder.
        configureGson(gsonBuilder)
        val gson = gsonBuilder.create()
        val client = clientBuilder.build()
        val retrofit = initRetrofit(gatewayBaseUrl, gson, client)
        // The service proxy is created once here and reused for every call.
        service = retrofit.create(SpProfileVisitorService::class.java)
    }

    /**
     * Wraps the Retrofit Response in an ApiResult through errorHandlingSafeApiCall, passing the
     * injected handler's handleGatewayError as the error callback.
     */
    private suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): ApiResult<T> {
        return errorHandlingSafeApiCall(apiCall, gatewayErrorHandler::handleGatewayError)
    }

    override suspend fun getLeafSlugsByServiceProviderId(spids: List<Long>): ApiResult<GetLeafSlugsBySpidsResponse> {
        // Always requests endpoint version V1 and sends a fresh random UUID with each call, so
        // repeated calls with the same ids still differ in that value.
        return safeApiCall { service.getLeafSlugsByServiceProviderId(EndpointVersion.V1, UUID.randomUUID(), spids) }
    }

}
