/*
 * Builds one Retrofit client for the service-provider-management gateway and exposes it through
 * two versioned facades, v1 and v2. The constructor adds the interceptor and optional
 * authenticator to the supplied OkHttp builder, registers threeten date/time adapters on the Gson
 * builder, then builds Retrofit once. Each inner facade creates its own Retrofit service interface
 * from that shared instance. Every endpoint method passes a freshly generated random UUID as the
 * first service argument and runs the request through safeApiCall, which turns the response or
 * failure into an ApiResult using the gateway error handler.
 */
package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.internal

import com.pelvatia.mobile.api.gateway.converter.ToIntegerConverterFactory
import com.pelvatia.mobile.api.gateway.converter.ToStringConverterFactory
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.ServiceProviderManagementGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.ServiceProviderManagementGatewayInterceptor
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.internal.v1.ServiceProviderManagementGatewayService
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.internal.v2.ServiceProviderManagementGatewayServiceV2
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.v1.ServiceProviderManagementGatewayApiV1
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.v2.ServiceProviderManagementGatewayApiV2
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.DeleteServiceProviderBody
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.GetAtlasFieldsByOrganizationResponse
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.GetAtlasOrganizationsByStateResponse
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.GetAtlasStatesResponse
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.ServiceProviderDisplayPreference
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.ServiceProviderDisplayPreferenceResponse
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.SetServiceProviderDisplayPreferenceRequest
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.AddOrUpdateTradeLicenseInfoRequest
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.AddOrUpdateTradeLicenseInfoResponse
import com.pelvatia.mobile.api.gateway.typeadapter.DateTimeTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.InstantTypeConverter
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
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * [ServiceProviderManagementGatewayApi] implementation that uses Retrofit to handle network calls
 * and provides access to the versioned APIs of this endpoint.
 */
class RealServiceProviderManagementGatewayApi(
    gatewayBaseUrl: String,
    interceptor: ServiceProviderManagementGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder,
    private val gatewayErrorHandler: GatewayErrorHandler
) : ServiceProviderManagementGatewayApi {

    /**
     * Assigned exactly once in the init block below; both inner facades create their services from
     * it, so it must be set before v1 and v2 are constructed.
     */
    private val retrofit: Retrofit

    init {
        // This changes the caller's builder itself, so any later build() on that same builder also
        // carries this interceptor and authenticator. A null authenticator leaves whatever the
        // builder already had.
        clientBuilder.addInterceptor(interceptor)
        if (authenticator != null) {
            clientBuilder.authenticator(authenticator)
        }
        // Adapters must be registered before create(), because adapters added to the builder
        // afterwards do not reach a Gson that has already been created.
        configureGson(gsonBuilder)
        val gson = gsonBuilder.create()
        retrofit = initRetrofit(gatewayBaseUrl, gson, clientBuilder.build())
    }

    /**
     * Hands the suspending request and handleGatewayError, as a function reference, to
     * errorHandlingSafeApiCall, so every facade method shares one error path instead of catching
     * exceptions itself.
     */
    private suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>) =
        errorHandlingSafeApiCall(apiCall, gatewayErrorHandler::handleGatewayError)

    /**
     * Kotlin runs property initializers and init blocks in the order they appear, so this runs
     * after the init block has set retrofit. Moving v1 or v2 above init would make the inner
     * constructor read retrofit before it is assigned.
     */
    override val v1: ServiceProviderManagementGatewayApiV1 = RealServiceProviderManagementGatewayApiV1()

    inner class RealServiceProviderManagementGatewayApiV1 : ServiceProviderManagementGatewayApiV1 {
        // Created once per facade instance when v1 is initialized, not on each call.
        val service: ServiceProviderManagementGatewayService = retrofit.create(ServiceProviderManagementGatewayService::class.java)

        override suspend fun getServiceProviderDisplayPreferences(serviceProviderId: Long): ApiResult<ServiceProviderDisplayPreferenceResponse> {
            return safeApiCall {
                // A new random UUID is generated on every invocation, so two calls never reuse the
                // same value.
                service.getServiceProviderDisplayPreferences(UUID.randomUUID(), serviceProviderId)
            }
        }

        override suspend fun setServiceProviderDisplayPreferences(serviceProviderId: Long, preferences: List<ServiceProviderDisplayPreference>): ApiResult<ServiceProviderDisplayPreferenceResponse> {
            return safeApiCall {
                // The request body is built inside the lambda, so its construction also happens
                // within safeApiCall.
                val request = SetServiceProviderDisplayPreferenceRequest(preferences)

                service.setServiceProviderDisplayPreferences(UUID.randomUUID(), serviceProviderId, request)
            }
        }

        // Void means the caller gets no usable body on success, only whether the call succeeded.
        override suspend fun deleteServiceProviderLicense(serviceProviderId: Long, licenseId: Long):
            ApiResult<Void> {
            return safeApiCall {
                 service.deleteServiceProviderLicense(
                     UUID.randomUUID(),
                     serviceProviderId, licenseId)
            }
        }

        override suspend fun getStates(): ApiResult<GetAtlasStatesResponse> {
            return safeApiCall {
                service.getStates(UUID.randomUUID())
            }
        }

        override suspend fun getOrganizationsByState(stateId: Long): ApiResult<GetAtlasOrganizationsByStateResponse> {
            return safeApiCall {
                service.getOrganizationsByState(UUID.randomUUID(), stateId)
            }
        }

        override suspend fun getFieldsByOrganization(orgId: String): ApiResult<GetAtlasFieldsByOrganizationResponse> {
            return safeApiCall {
                service.getFieldsByOrganization(UUID.randomUUID(), orgId)
            }
        }

        // The two name parts are joined with a single space, for example "Ana" and "Lee" become
        // "Ana Lee". An empty last name still leaves a trailing space, giving "Ana ".
        override suspend fun deleteServiceProvider(
            serviceProviderId: Long,
            serviceProviderFirstName: String,
            serviceProviderLastName: String
        ): ApiResult<Void> {
            return safeApiCall {
                service.deleteServiceProvider(
                    UUID.randomUUID(),
                    DeleteServiceProviderBody(serviceProviderId, "$serviceProviderFirstName $serviceProviderLastName")
                )
            }
        }

    }

    override val v2: ServiceProviderManagementGatewayApiV2 = RealServiceProviderManagementGatewayApiV2()

    inner class RealServiceProviderManagementGatewayApiV2 : ServiceProviderManagementGatewayApiV2 {
        val service: ServiceProviderManagementGatewayServiceV2 = retrofit.create(ServiceProviderManagementGatewayServiceV2::class.java)

        // A null submitVerification is passed through to the service unchanged rather than
        // replaced by a default.
        override suspend fun addServiceProviderLicense(serviceProviderId: Long, submitVerification: Boolean?, request: AddOrUpdateTradeLicenseInfoRequest): ApiResult<AddOrUpdateTradeLicenseInfoResponse> {
            return safeApiCall {
                service.addServiceProviderLicense(UUID.randomUUID(), serviceProviderId, submitVerification, request)
            }
        }

        // Uses the same request type as addServiceProviderLicense, but also takes licenseId to
        // identify the licence being updated.
        override suspend fun updateServiceProviderLicense(serviceProviderId: Long, licenseId: Long, submitVerification: Boolean?, request: AddOrUpdateTradeLicenseInfoRequest): ApiResult<AddOrUpdateTradeLicenseInfoResponse> {
            return safeApiCall {
                service.updateServiceProviderLicense(UUID.randomUUID(), serviceProviderId, licenseId, submitVerification, request)
            }
        }

    }

    companion object {
        const val GATEWAY_PATH = "/gateway/service-provider-management"

        /**
         * Retrofit tries converter factories in the order they are added. The integer and string
         * factories therefore get the first chance at a type before Gson, which would otherwise
         * accept almost any type. The RxJava2 adapter lets service methods return RxJava types as
         * well as plain Response.
         */
        private fun initRetrofit(baseUrl: String, gson: Gson, client: OkHttpClient): Retrofit {
            return Retrofit.Builder()
                .addConverterFactory(ToIntegerConverterFactory())
                .addConverterFactory(ToStringConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .baseUrl(baseUrl)
                .build()
        }

        /**
         * Changes the given builder and returns nothing. Gson applies each adapter only to its
         * exact registered class: ZonedDateTime, LocalDate, LocalTime and Instant.
         */
        private fun configureGson(gsonBuilder: GsonBuilder) {
            gsonBuilder.registerTypeAdapter(ZonedDateTime::class.java, DateTimeTypeConverter())
                .registerTypeAdapter(LocalDate::class.java, LocalDateTypeConverter())
                .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
                .registerTypeAdapter(Instant::class.java, InstantTypeConverter())
        }
    }
}
