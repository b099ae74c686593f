/*
 * Implements the suspending notification gateway over a Retrofit NotificationService that is built
 * once, in the constructor. The init block adds the interceptor and the optional authenticator to
 * the supplied OkHttp builder, registers date and time adapters on the Gson builder, and then
 * creates the service. Each public call builds a request body, tags it with endpoint version V1
 * and a new random correlation ID, and runs it through safeApiCall. safeApiCall hands the call and
 * the gateway error handler to errorHandlingSafeApiCall, which produces the ApiResult.
 */
package com.pelvatia.mobile.api.gateway.notification.internal

import com.pelvatia.mobile.api.gateway.converter.ToIntegerConverterFactory
import com.pelvatia.mobile.api.gateway.converter.ToStringConverterFactory
import com.pelvatia.mobile.api.gateway.notification.NotificationGatewayApi
import com.pelvatia.mobile.api.gateway.notification.NotificationGatewayInterceptor
import com.pelvatia.mobile.api.gateway.notification.vo.ApplicationType
import com.pelvatia.mobile.api.gateway.notification.vo.CreatePushNotificationBindingRequest
import com.pelvatia.mobile.api.gateway.notification.vo.RemovePushNotificationBindingRequest
import com.pelvatia.mobile.api.gateway.typeadapter.DateTimeTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalDateTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalTimeConverter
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

/**
 * Implementation of the [NotificationGatewayApi] interface.
 *
 * [gatewayErrorHandler] is used to handle errors of the API calls.
 */
class RealNotificationGatewayApi(
    gatewayBaseUrl: String,
    interceptor: NotificationGatewayInterceptor,
    authenticator: Authenticator?,
    // Override if custom properties need to be registered to the builder
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder,
    private val gatewayErrorHandler: GatewayErrorHandler
) : NotificationGatewayApi {

    companion object {
        const val GATEWAY_PATH = "/gateway/notification"

        private fun initRetrofit(
            baseUrl: String,
            gson: Gson,
            client: OkHttpClient
        ): Retrofit {
            // Inside with(), the last expression is client(client), which returns the builder
            // itself, so baseUrl and build can be chained after the block.
            return with(Retrofit.Builder()) {
                // Retrofit tries converter factories in the order they were added, so the integer
                // and string converters get the first chance at matching types.
                addConverterFactory(ToIntegerConverterFactory())
                addConverterFactory(ToStringConverterFactory())
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Gson can convert any type, so it is added after the narrower converters; any
                // converter added after it would not be reached.
                addConverterFactory(GsonConverterFactory.create(gson))
                client(client)
            }.baseUrl(baseUrl).build()
        }

        /**
         * This mutates the builder passed in by the caller, so it must run before create() for the
         * adapters to be included in the Gson instance.
         */
        private fun configureGson(gsonBuilder: GsonBuilder) {
            with(gsonBuilder) {
                registerTypeAdapter(ZonedDateTime::class.java, DateTimeTypeConverter())
                registerTypeAdapter(LocalDate::class.java, LocalDateTypeConverter())
                registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
            }
        }
    }

    private val service: NotificationService

    init {
        // This changes the caller's OkHttpClient.Builder in place, and the change happens before
        // build(), so the interceptor becomes part of the client.
        clientBuilder.addInterceptor(interceptor)
        // When authenticator is null, the builder keeps whatever authenticator it already had.
        authenticator?.let { clientBuilder.authenticator(it) }
        configureGson(gsonBuilder)
        val gson = gsonBuilder.create()
        val retrofit = initRetrofit(
            gatewayBaseUrl,
            gson,
            clientBuilder.build()
        )
        service = retrofit.create(NotificationService::class.java)
    }

    /**
     * retryOnAuthError defaults to true, so any call that does not pass it explicitly uses that
     * value.
     */
    private suspend fun <T : Any> safeApiCall(
        retryOnAuthError: Boolean = true,
        apiCall: suspend () -> Response<T>
    ): ApiResult<T> {
        return errorHandlingSafeApiCall(apiCall, gatewayErrorHandler::handleGatewayError, retryOnAuthError)
    }

    override suspend fun createBinding(
        userId: Long,
        applicationType: ApplicationType,
        token: String,
        platformType: String
    ): ApiResult<Unit> = safeApiCall {
        // A new UUID is generated for each attempt to create a binding, so no two requests share a
        // correlation ID.
        service.createBinding(
            version = EndpointVersion.V1,
            correlationId = UUID.randomUUID(),
            body = CreatePushNotificationBindingRequest(
                userId = userId,
                application = applicationType,
                platform = platformType,
                token = token
            )
        )
    }

    /**
     * Unlike createBinding, this call passes retryOnAuthError = false.
     */
    override suspend fun removeBinding(
        userId: Long,
        applicationType: ApplicationType,
        token: String,
        platformType: String
    ): ApiResult<Unit> = safeApiCall(
        retryOnAuthError = false
    ) {
        service.removeBinding(
            version = EndpointVersion.V1,
            correlationId = UUID.randomUUID(),
            body = RemovePushNotificationBindingRequest(
                userId = userId,
                application = applicationType,
                platform = platformType,
                token = token
            )
        )
    }
}
