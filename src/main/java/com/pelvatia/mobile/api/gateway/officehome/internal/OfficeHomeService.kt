/*
 * Declares the Retrofit contract for the office-home gateway. Each suspend method maps to one HTTP
 * call. Its {version} path segment comes from an EndpointVersion, and its X-ANGI-RequestID header
 * carries a UUID that the caller supplies. Retrofit builds the implementation at runtime, so the
 * annotations define all the behaviour. Every method returns Response rather than the bare body,
 * so a non-2xx status comes back as a value the caller must check with isSuccessful, while network
 * and conversion failures still throw from the suspend call.
 */
package com.pelvatia.mobile.api.gateway.officehome.internal

import com.pelvatia.mobile.api.gateway.officehome.vo.AccountOwner
import com.pelvatia.mobile.api.gateway.officehome.vo.ActivityType
import com.pelvatia.mobile.api.gateway.officehome.vo.AdvertiseWithUsRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.AdvertiseWithUsResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.AnonymousSalesforceLeadRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.CategoryOptInRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.ContactCategoryGroupMetricsResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.FindContactMetricsByTypesResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetAdvertisingPostalCodesResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetCitySuggestionsResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetPostalCodesByCityIdRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.GetPostalCodesByCityIdResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetServiceAreasResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetUnreadReviewCountResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.GetUserServiceProvidersResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.MarkReviewsReadRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.ServiceProviderActivityCountsResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.ServiceProviderInformationResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.ServiceProviderMetrics
import com.pelvatia.mobile.api.gateway.officehome.vo.SetServiceAreasRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.SetServiceProviderPropertiesRequest
import com.pelvatia.mobile.api.gateway.officehome.vo.UserResponse
import org.threeten.bp.ZonedDateTime
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

/**
 * Stops Kotlin from emitting wildcard generics such as List<? extends Long> in the JVM signatures,
 * so Retrofit sees plain List<Long> and List<ActivityType> parameter types when it chooses
 * converters.
 */
@JvmSuppressWildcards
internal interface OfficeHomeService {

    /**
     * Each path starts with a slash, so Retrofit resolves it against the base URL's host and drops
     * any path segments of the base URL. The Retrofit instance's string converter turns
     * EndpointVersion into the {version} text, falling back to toString.
     */
    @GET("/gateway/office-home/{version}/users/current")
    suspend fun getCurrentUser(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID
    ): Response<UserResponse>

    @GET("/gateway/office-home/{version}/service_providers/{serviceProviderId}/account_owner")
    suspend fun getAccountOwner(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long
    ): Response<AccountOwner>

    /**
     * The serviceProviderId Long is written into the {serviceProviderId} segment as decimal text,
     * as in the other provider-scoped routes.
     */
    @GET("/gateway/office-home/{version}/service_providers/{serviceProviderId}/metrics")
    suspend fun getServiceProviderMetrics(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long
    ): Response<ServiceProviderMetrics>

    /**
     * All four paging and sorting queries are nullable, and Retrofit leaves out any query
     * parameter whose value is null. Passing null for all four sends the bare path and leaves the
     * defaults to the server.
     */
    @GET("/gateway/office-home/{version}/users/current/service_providers")
    suspend fun getUserServiceProviders(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Long?,
        @Query("sortBy") sortBy: String?,
        @Query("filterBy") filterBy: String?
    ): Response<GetUserServiceProvidersResponse>

    @GET("/gateway/office-home/{version}/service_providers/{serviceProviderId}/service_areas")
    suspend fun getServiceAreas(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long
    ): Response<GetServiceAreasResponse>

    /**
     * With Void as the body type, Retrofit does not read the reply body, so callers can only
     * inspect the status code and headers.
     */
    @POST("/gateway/office-home/{version}/service_providers/{serviceProviderId}/service_areas")
    suspend fun setServiceAreas(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Body request: SetServiceAreasRequest
    ): Response<Void>

    /**
     * This lookup is sent as a POST, with the city id carried in the request body rather than in
     * the path or query.
     */
    @POST("/gateway/office-home/{version}/postal_codes/get-by-city-id")
    suspend fun getPostalCodesByCityId(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: GetPostalCodesByCityIdRequest
    ): Response<GetPostalCodesByCityIdResponse>

    /**
     * This route uses the singular service_provider segment, unlike the service_providers routes
     * above. Each path string must match the server's route exactly.
     */
    @POST("/gateway/office-home/{version}/service_provider/{serviceProviderId}/categories/optins")
    suspend fun optInToCategories(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Body request: CategoryOptInRequest
    ): Response<Void>

    /**
     * Each of query, limit and state is sent only when it is non-null. A call with all three null
     * requests suggestions with no filter at all.
     */
    @GET("/gateway/office-home/{version}/city/suggestions")
    suspend fun getCitySuggestions(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("query") query: String?,
        @Query("limit") limit: Int?,
        @Query("state") state: String?
    ): Response<GetCitySuggestionsResponse>

    @GET("/gateway/office-home/{version}/service_providers/{serviceProviderId}/advertisingPostalCodes")
    suspend fun getAdvertisingPostalCodes(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long
    ): Response<GetAdvertisingPostalCodesResponse>

    /**
     * The route itself selects the no_recaptcha variant, and this signature has no parameter for a
     * captcha token.
     */
    @POST("/gateway/office-home/{version}/events/salesforce/createAnonymousLead/no_recaptcha")
    suspend fun createAnonymousSalesforceLead(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: AnonymousSalesforceLeadRequest
    ): Response<Void>

    @POST("/gateway/office-home/{version}/users/advertiseWithUs")
    suspend fun advertiseWithUs(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: AdvertiseWithUsRequest
    ): Response<AdvertiseWithUsResponse>

    @GET("/gateway/office-home/{version}/review/unread")
    suspend fun getUnreadReviewCount(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID
    ): Response<GetUnreadReviewCountResponse>

    /**
     * The reply has no body, so success is known only from the status code.
     */
    @POST("/gateway/office-home/{version}/review/read")
    suspend fun markReviewsRead(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: MarkReviewsReadRequest
    ): Response<Void>

    @POST("/gateway/office-home/{version}/service_provider/{serviceProviderId}/properties")
    suspend fun setServiceProviderProperties(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Body request: SetServiceProviderPropertiesRequest
    ): Response<Void>

    /**
     * Both time bounds are required. They are rendered through the string converter, which by
     * default is ZonedDateTime.toString and gives ISO-8601 text with the offset and, where
     * present, a bracketed zone id.
     */
    @GET("/gateway/office-home/{version}/contacts/service_provider/{serviceProviderId}/metrics")
    suspend fun getContactTypeMetricsByServiceProvider(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Query("startTime") startTime: ZonedDateTime,
        @Query("endTime") endTime: ZonedDateTime
    ): Response<FindContactMetricsByTypesResponse>

    /**
     * Takes the same time window as getContactTypeMetricsByServiceProvider, but returns the
     * metrics grouped by category group instead of by contact type.
     */
    @GET("/gateway/office-home/{version}/contacts/service_provider/{serviceProviderId}/metrics/category_groups")
    suspend fun getContactCategoryGroupMetricsByServiceProvider(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("serviceProviderId") serviceProviderId: Long,
        @Query("startTime") startTime: ZonedDateTime,
        @Query("endTime") endTime: ZonedDateTime
    ): Response<ContactCategoryGroupMetricsResponse>

    @GET("/gateway/office-home/{version}/service_provider")
    suspend fun getServiceProviderInformation(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("serviceProviderIds") spIds: List<Long>
    ): Response<ServiceProviderInformationResponse>

    /**
     * This overload of getUserServiceProviders sends the auth token explicitly in
     * X-ANGI-AuthToken. Kotlin selects it by the extra String argument, and the token must be
     * non-null.
     */
    @GET("/gateway/office-home/{version}/users/current/service_providers")
    suspend fun getUserServiceProviders(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Header("X-ANGI-AuthToken") authToken: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Long?,
        @Query("sortBy") sortBy: String?,
        @Query("filterBy") filterBy: String?
    ): Response<GetUserServiceProvidersResponse>

    /**
     * In this overload the caller's service provider ids go in X-ANGI-CallerId. Retrofit adds one
     * header of that name for each list element, so an empty list sends no caller header, while
     * spIds still become repeated serviceProviderIds query parameters.
     */
    @GET("/gateway/office-home/{version}/service_provider")
    suspend fun getServiceProviderInformation(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Header("X-ANGI-AuthToken") authToken: String,
        @Header("X-ANGI-CallerId") authContextSpIds: List<Long>,
        @Query("serviceProviderIds") spIds: List<Long>
    ): Response<ServiceProviderInformationResponse>

    /**
     * The list named authContextSpIds is sent as the serviceProviderIds query, one parameter per
     * id. Each ActivityType becomes its own activityTypes parameter, rendered by the string
     * converter, which defaults to toString.
     */
    @GET("/gateway/office-home/{version}/service_provider/activities/unread")
    suspend fun getServiceProviderActivityUnreadCounts(
        @Path("version") endpointVersion: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("serviceProviderIds") authContextSpIds: List<Long>,
        @Query("activityTypes") activityTypes: List<ActivityType>
    ):  Response<ServiceProviderActivityCountsResponse>

}
