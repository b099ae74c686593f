/*
 * Builds a Retrofit client for the service provider profile gateway and exposes its endpoints as
 * suspend functions. The constructor adds the interceptor and an optional authenticator to the
 * caller's OkHttp builder, registers date and profile type adapters on the Gson builder, and
 * creates a single Retrofit instance. That instance backs the unversioned service used by the
 * top-level methods and the four inner facades v1, v3, v4 and v5. Every endpoint method generates
 * a fresh random UUID and wraps its Retrofit call in safeApiCall. The init block must assign
 * retrofit before the inner facades are constructed, because their property initializers call
 * retrofit.create.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal

import com.pelvatia.mobile.api.gateway.converter.ToIntegerConverterFactory
import com.pelvatia.mobile.api.gateway.converter.ToStringConverterFactory
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.ServiceProviderProfileGatewayApi
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.ServiceProviderProfileGatewayInterceptor
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.converter.ServiceProviderPropertyConverter
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.converter.v4.HoursConverterV4
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.converter.v4.ServiceProviderPropertyConverterV4
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.converter.v5.HoursConverterV5
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.converter.v5.ServiceProviderPropertyConverterV5
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal.v1.ServiceProviderProfileServiceV1
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal.v3.ServiceProviderProfileServiceV3
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal.v4.ServiceProviderProfileServiceV4
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal.v5.ServiceProviderProfileServiceV5
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.v1.ServiceProviderProfileGatewayApiV1
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.v3.ServiceProviderProfileGatewayApiV3
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.v4.ServiceProviderProfileGatewayApiV4
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.v5.ServiceProviderProfileGatewayApiV5
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.CreateImagesRequest
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.CreateMessageRequest
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderProperty
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.UpdateFavoriteRequest
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ValidateImagesRequest
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v4.ProfileV4
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v5.ProfileV5
import com.pelvatia.mobile.api.gateway.typeadapter.DateTimeTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.InstantTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalDateTypeConverter
import com.pelvatia.mobile.api.gateway.typeadapter.LocalTimeConverter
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
 * Both builders passed in are modified in place: the interceptor, the authenticator and the type
 * adapters are added to the caller's objects rather than to copies. Any later reuse of those
 * builders therefore carries these settings.
 */
class RealServiceProviderProfileGatewayApi(
    gatewayBaseUrl: String,
    interceptor: ServiceProviderProfileGatewayInterceptor,
    authenticator: Authenticator?,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    clientBuilder: OkHttpClient.Builder,
    private val gatewayErrorHandler: GatewayErrorHandler
) : ServiceProviderProfileGatewayApi {

    companion object {
        const val GATEWAY_PATH = "/gateway/service-provider-profile"

        /**
         * Retrofit tries converter factories in the order they are added.
         * ToIntegerConverterFactory and ToStringConverterFactory therefore get the first chance at
         * a type, and Gson handles whatever they decline. Moving the Gson factory earlier would
         * let it claim those types first.
         */
        private fun initRetrofit(baseUrl: String, gson: Gson, client: OkHttpClient): Retrofit =
            with(Retrofit.Builder()) {
                addConverterFactory(ToIntegerConverterFactory())
                addConverterFactory(ToStringConverterFactory())
                // This lets service interface methods declare RxJava2 return types alongside the
                // Response-returning calls used here.
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                addConverterFactory(GsonConverterFactory.create(gson))
                client(client)
                baseUrl(baseUrl)
            }.build()

        /**
         * The builder is mutated rather than returned, so this must run before
         * gsonBuilder.create() in init. Each adapter applies to its exact class, which is why the
         * V4 and V5 nested ServiceProviderProperty and Hours types each need their own
         * registration.
         */
        private fun configureGson(gsonBuilder: GsonBuilder) {
            gsonBuilder
                .registerTypeAdapter(Instant::class.java, InstantTypeConverter())
                .registerTypeAdapter(ZonedDateTime::class.java, DateTimeTypeConverter())
                .registerTypeAdapter(LocalDate::class.java, LocalDateTypeConverter())
                .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
                .registerTypeAdapter(ServiceProviderProperty::class.java, ServiceProviderPropertyConverter())
                .registerTypeAdapter(ProfileV4.ServiceProviderProperty::class.java, ServiceProviderPropertyConverterV4())
                .registerTypeAdapter(ProfileV4.Hours::class.java, HoursConverterV4())
                .registerTypeAdapter(ProfileV5.ServiceProviderProperty::class.java, ServiceProviderPropertyConverterV5())
                .registerTypeAdapter(ProfileV5.Hours::class.java, HoursConverterV5())
        }
    }

    /**
     * This is the version passed by every top-level method that does not name one explicitly:
     * images, offers, activities, messages, member info, category metrics, favorites and image
     * create/validate/delete. Changing it moves all of those calls together, while calls pinned to
     * V2 or V3 are unaffected.
     */
    private val ENDPOINT_VERSION = EndpointVersion.V1
    /**
     * This single instance is shared by the top-level service and by every inner facade's service,
     * so all of them use the same client, interceptor and Gson configuration.
     */
    private val retrofit: Retrofit
    private val service: ServiceProviderProfileService

    // == V1 ========================================================

    override val v1: ServiceProviderProfileGatewayApiV1
    /**
     * Unlike the top-level methods, this facade passes no version argument; the version lives in
     * the ServiceProviderProfileServiceV1 interface itself. Its private service field shadows the
     * outer one.
     */
    inner class RealServiceProviderProfileGatewayApiV1: ServiceProviderProfileGatewayApiV1 {
        /**
         * This runs when the inner instance is constructed in init, after retrofit has been
         * assigned. Constructing the facade earlier would read retrofit before it holds a value.
         */
        private val service = retrofit.create(ServiceProviderProfileServiceV1::class.java)
        /**
         * The UUID is created inside the lambda, so each invocation of the lambda produces a new
         * value rather than reusing one across requests.
         */
        override suspend fun getBusinessHighlightTypes() =
                safeApiCall({ service.getBusinessHighlightTypes(UUID.randomUUID()) })
        override suspend fun updateBusinessHighlights(serviceProviderId: Long, businessHighlights: List<String>?) =
                safeApiCall({ service.updateBusinessHighlights(UUID.randomUUID(), serviceProviderId, businessHighlights) })
    }

    // == V3 ========================================================

    override val v3: ServiceProviderProfileGatewayApiV3
    inner class RealServiceProviderProfileGatewayApiV3: ServiceProviderProfileGatewayApiV3 {
        private val service = retrofit.create(ServiceProviderProfileServiceV3::class.java)

        /**
         * All arguments, including the nullable sort and filter values, are forwarded positionally
         * and unchanged, so their order must match the V3 service declaration.
         */
        override suspend fun getReviewsByCategory(
            serviceProviderId: Long,
            categoryId: Long,
            offset: Long,
            limit: Long,
            sortType: String?,
            sortDirection: String?,
            gradeFilters: List<String>?
        ) = safeApiCall({ service.getReviewsByCategory(UUID.randomUUID(), serviceProviderId, categoryId, offset, limit,
            sortType, sortDirection, gradeFilters) })

        /**
         * Here limit comes before offset, the reverse of getReviewsByCategory. Swapping them while
         * editing would compile without error, because both are numeric.
         */
        override suspend fun getOffers(
            serviceProviderId: Long,
            limit: Int,
            offset: Int,
            postalCode: String?
        ) = safeApiCall({ service.getOffers(UUID.randomUUID(), serviceProviderId, limit, offset, postalCode) })
    }

    // == V4 ========================================================

    override val v4: ServiceProviderProfileGatewayApiV4
    /**
     * The V4 and V5 facades have the same signature and differ only in the service interface they
     * call. Their responses are decoded through the ProfileV4 or ProfileV5 adapters registered in
     * configureGson.
     */
    inner class RealServiceProviderProfileGatewayApiV4: ServiceProviderProfileGatewayApiV4 {
        private val service = retrofit.create(ServiceProviderProfileServiceV4::class.java)

        override suspend fun getProfileFromAddress(serviceProviderId: Long, zipCode: String?) =
                safeApiCall({ service.getProfileFromAddress(UUID.randomUUID(), serviceProviderId, zipCode) })
    }

    // == V5 ========================================================

    override val v5: ServiceProviderProfileGatewayApiV5
    inner class RealServiceProviderProfileGatewayApiV5: ServiceProviderProfileGatewayApiV5 {
        private val service = retrofit.create(ServiceProviderProfileServiceV5::class.java)

        override suspend fun getProfileFromAddress(serviceProviderId: Long, zipCode: String?) =
                safeApiCall({ service.getProfileFromAddress(UUID.randomUUID(), serviceProviderId, zipCode) })
    }

    /**
     * The steps run in order: client settings before clientBuilder.build(), Gson adapters before
     * gsonBuilder.create(), retrofit before both the service and the facades.
     */
    init {
        clientBuilder.addInterceptor(interceptor)
        // With a null authenticator the builder keeps whatever authenticator it already had,
        // rather than being reset.
        if (authenticator != null) {
            clientBuilder.authenticator(authenticator)
        }
        configureGson(gsonBuilder)

        val gson = gsonBuilder.create()
        // The OkHttpClient is built once here, so interceptors added to clientBuilder afterwards
        // do not reach this gateway.
        retrofit = initRetrofit(gatewayBaseUrl, gson, clientBuilder.build())
        service = retrofit.create(ServiceProviderProfileService::class.java)
        // The facades are created last because each one's service initializer calls
        // retrofit.create.
        v1 = RealServiceProviderProfileGatewayApiV1()
        v3 = RealServiceProviderProfileGatewayApiV3()
        v4 = RealServiceProviderProfileGatewayApiV4()
        v5 = RealServiceProviderProfileGatewayApiV5()
    }

    /**
     * Every request goes through errorHandlingSafeApiCall, and failures are passed to
     * gatewayErrorHandler.handleGatewayError. Callers get whatever that function returns; they do not get
     * a raw Response.
     */
    private suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>) = errorHandlingSafeApiCall(apiCall, gatewayErrorHandler::handleGatewayError)

    /**
     * This is pinned to EndpointVersion.V3 on the unversioned service, whereas the v4 and v5
     * facades expose the same call through their own interfaces.
     */
    override suspend fun getProfileFromAddress(serviceProviderId: Long, zipCode: String?) =
            safeApiCall({ service.getProfileFromAddress(EndpointVersion.V3, UUID.randomUUID(), serviceProviderId, zipCode) })

    /**
     * getHAProfile and getHAReviews both pin V1 explicitly instead of using ENDPOINT_VERSION, so
     * they keep V1 even if that field changes.
     */
    override suspend fun getHAProfile(serviceProviderId: Long) =
            safeApiCall({ service.getHAProfile(EndpointVersion.V1, UUID.randomUUID(), serviceProviderId) })

    override suspend fun getHAReviews(serviceProviderId: Long, nextPageToken: String?, limit: Int) =
            safeApiCall({ service.getHAReviews(EndpointVersion.V1, UUID.randomUUID(), serviceProviderId, nextPageToken, limit) })

    /**
     * This is pinned to V2, unlike the V3 facade's method of the same name, which calls
     * ServiceProviderProfileServiceV3.
     */
    override suspend fun getReviewsByCategory(
        serviceProviderId: Long, categoryId: Long, offset: Long, limit: Long, sortType: String?,
        sortDirection: String?, gradeFilters: List<String>?
    ) = safeApiCall({ service.getReviewsByCategory(EndpointVersion.V2, UUID.randomUUID(), serviceProviderId, categoryId,
        offset, limit, sortType, sortDirection, gradeFilters) })

    /**
     * Pinned to V3. Unlike getOffers, it takes only a limit and no offset.
     */
    override suspend fun getCouponsFromAddress(serviceProviderId: Long, postalCode: String?, limit: Int) =
            safeApiCall({ service.getCouponsFromAddress(EndpointVersion.V3, UUID.randomUUID(), serviceProviderId, postalCode, limit) })

    override suspend fun getImagesFromServiceProviderId(serviceProviderId: Long, limit: Long, offset: Long) =
            safeApiCall({ service.getImagesFromServiceProviderId(ENDPOINT_VERSION, UUID.randomUUID(), serviceProviderId, limit, offset) })

    override suspend fun getOffers(serviceProviderId: Long, limit: Int, offset: Int, postalCode: String?) =
            safeApiCall({ service.getOffers(ENDPOINT_VERSION, UUID.randomUUID(), serviceProviderId, limit, offset, postalCode) })

    /**
     * The interactor type, activity types and sort direction are nullable and passed through as
     * given, and includeRequestorActivities is always sent. Offset is a Long here, while limit is
     * an Int.
     */
    override suspend fun getActivitiesInInteraction(
        interactorType: String?,
        interactorId: Long,
        activityTypes: List<String>?,
        limit: Int,
        offset: Long,
        sortDirections: String?,
        includeRequestorActivities: Boolean
    ) = safeApiCall({
        service.getActivitiesInInteraction(ENDPOINT_VERSION, UUID.randomUUID(), interactorType, interactorId, activityTypes, limit, offset, sortDirections, includeRequestorActivities)
    })

    override suspend fun createMessage(request: CreateMessageRequest?) =
            safeApiCall({ service.createMessage(ENDPOINT_VERSION, UUID.randomUUID(), request) })

    override suspend fun getMemberSpecificInfoForSp(serviceProviderId: Long) =
            safeApiCall({ service.getMemberSpecificInfoForSp(ENDPOINT_VERSION, UUID.randomUUID(), serviceProviderId) })

    override suspend fun getCategoryMetrics(serviceProviderId: Long) =
            safeApiCall({ service.getCategoryMetricsForSp(ENDPOINT_VERSION, UUID.randomUUID(), serviceProviderId) })

    /**
     * The Boolean is wrapped in an UpdateFavoriteRequest body, so the service receives an object
     * rather than a bare flag.
     */
    override suspend fun updateFavorite(serviceProviderId: Long, isFavorite: Boolean) =
            safeApiCall({ service.updateFavorite(ENDPOINT_VERSION, UUID.randomUUID(), serviceProviderId, UpdateFavoriteRequest(isFavorite)) })

    override suspend fun createImages(serviceProviderId: Long, request: CreateImagesRequest?) =
            safeApiCall({ service.createImages(ENDPOINT_VERSION, UUID.randomUUID(), serviceProviderId, request) })

    override suspend fun validateImages(serviceProviderId: Long, request: ValidateImagesRequest?) =
            safeApiCall({ service.validateImages(ENDPOINT_VERSION, UUID.randomUUID(), serviceProviderId, request) })

    /**
     * A null imageIds list is forwarded to the service unchanged, without being replaced by an
     * empty list.
     */
    override suspend fun deleteImages(serviceProviderId: Long, imageIds: List<Long>?) =
            safeApiCall({ service.deleteImages(ENDPOINT_VERSION, UUID.randomUUID(), serviceProviderId, imageIds) })

}
