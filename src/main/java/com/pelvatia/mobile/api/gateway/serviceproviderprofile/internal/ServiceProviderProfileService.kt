/*
 * Declares the Retrofit calls behind the profile gateway. Each is a suspend function that returns
 * the raw Response, so an HTTP error status arrives inside it rather than as an exception. Every
 * method takes the endpoint version, which fills the path segment after the gateway prefix, plus a
 * request-id UUID header; this lets one interface serve several versions. Paths begin with a
 * slash, so Retrofit resolves them from the host root. The interface is internal, so only this
 * module can call it directly.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.Coupon
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.CreateImagesRequest
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.CreateImagesResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.CreateMessageRequest
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.CreateMessageResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.GetCategoriesMetricsResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.GetImagesResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.GetInteractionsInActivitiesResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.GetMemberSpecificInfoForSpResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.GetOffersResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.GetReviewsResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.HAProfileResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.HAReviewsResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.UpdateFavoriteRequest
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ValidateImagesRequest
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The service provider profile gateway's endpoints whose version the caller passes. */
internal interface ServiceProviderProfileService {

    /**
     * Retrofit fills {version} from the string conversion of the EndpointVersion; a null zipCode
     * leaves the postalCode query out.
     */
    @GET("/gateway/service-provider-profile/{version}/serviceprovider/{spid}/profile")
    suspend fun getProfileFromAddress(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Query("postalCode") zipCode: String?
    ): Response<ServiceProviderResponse>

    /**
     * Sends only version, request id and spid, with no query parameters.
     */
    @GET("/gateway/service-provider-profile/{version}/serviceprovider/{spid}/ha-profile")
    suspend fun getHAProfile(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long
    ): Response<HAProfileResponse>

    /**
     * nextPageToken is left out of the URL when null, while limit is always sent.
     */
    @GET("/gateway/service-provider-profile/{version}/serviceprovider/{spid}/ha-reviews")
    suspend fun getHAReviews(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Query("nextPageToken") nextPageToken: String?,
        @Query("limit") limit: Int
    ): Response<HAReviewsResponse>

    /**
     * Each gradeFilters entry becomes its own query pair, so a list of x and y gives
     * gradeFilters=x&gradeFilters=y; a null list sends none.
     */
    @GET("/gateway/service-provider-profile/{version}/serviceprovider/{spid}/category/{categoryId}/reviews")
    suspend fun getReviewsByCategory(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Path("categoryId") categoryId: Long,
        @Query("offset") offset: Long,
        @Query("limit") limit: Long,
        @Query("sortType") sortType: String?,
        @Query("sortDirection") sortDirection: String?,
        @Query("gradeFilters") gradeFilters: List<String>?
    ): Response<GetReviewsResponse>

    /**
     * The body decodes straight into a List<Coupon>, so the JSON at the top level is an array.
     */
    @GET("/gateway/service-provider-profile/{version}/serviceprovider/{spid}/coupons")
    suspend fun getCouponsFromAddress(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Query("postalCode") postalCode: String?,
        @Query("limit") limit: Int
    ): Response<List<Coupon>>

    /**
     * Pages images by a Long limit and a Long offset, and both are always sent.
     */
    @GET("/gateway/service-provider-profile/{version}/serviceprovider/{spid}/images")
    suspend fun getImagesFromServiceProviderId(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Query("limit") limit: Long,
        @Query("offset") offset: Long
    ): Response<GetImagesResponse>

    /**
     * Uses Int paging here; a null postalCode drops that query parameter.
     */
    @GET("/gateway/service-provider-profile/{version}/serviceprovider/{spid}/offers")
    suspend fun getOffers(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("postalCode") postalCode: String?
    ): Response<GetOffersResponse>

    /**
     * Sits outside the serviceprovider path; the Kotlin parameter sortDirections goes out as the
     * singular sortDirection query, and each activity type repeats the activityTypes parameter.
     */
    @GET("/gateway/service-provider-profile/{version}/interactions/activities")
    suspend fun getActivitiesInInteraction(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Query("interactorType") interactorType: String?,
        @Query("interactorId") interactorId: Long,
        @Query("activityTypes") activityTypes: List<String>?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Long,
        @Query("sortDirection") sortDirections: String?,
        @Query("includeRequestorActivities") includeRequestorActivities: Boolean
    ): Response<GetInteractionsInActivitiesResponse>

    /**
     * Posts the message body to the messages path of the chosen version; no spid is part of the
     * path.
     */
    @POST("/gateway/service-provider-profile/{version}/messages")
    suspend fun createMessage(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Body request: CreateMessageRequest?
    ): Response<CreateMessageResponse>

    /**
     * Reads member info for one provider, sending only the path values and the header.
     */
    @GET("/gateway/service-provider-profile/{version}/serviceprovider/{spid}/member-info")
    suspend fun getMemberSpecificInfoForSp(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long
    ): Response<GetMemberSpecificInfoForSpResponse>

    /**
     * Reads metrics for each category of one provider from the categories/metrics path.
     */
    @GET("/gateway/service-provider-profile/{version}/serviceprovider/{spid}/categories/metrics")
    suspend fun getCategoryMetricsForSp(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long
    ): Response<GetCategoriesMetricsResponse>

    /**
     * A PUT with an UpdateFavoriteRequest body; Void? means a success carries no decoded body.
     */
    @PUT("/gateway/service-provider-profile/{version}/serviceprovider/{spid}/favorite")
    suspend fun updateFavorite(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Body request: UpdateFavoriteRequest
    ): Response<Void?>

    /**
     * A POST to the images collection, the same path that deleteImages uses; the two differ only
     * in HTTP method.
     */
    @POST("/gateway/service-provider-profile/{version}/serviceprovider/{spid}/images")
    suspend fun createImages(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Body request: CreateImagesRequest?
    ): Response<CreateImagesResponse>

    /**
     * Posts to the validate sub-path; the Void? return means only the status of the Response
     * matters.
     */
    @POST("/gateway/service-provider-profile/{version}/serviceprovider/{spid}/images/validate")
    suspend fun validateImages(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Body request: ValidateImagesRequest?
    ): Response<Void?>

    @HTTP(method = "DELETE", path = "/gateway/service-provider-profile/{version}/serviceprovider/{spid}/images", hasBody = true)
    suspend fun deleteImages(
        @Path("version") version: EndpointVersion,
        @Header("X-ANGI-RequestID") requestId: UUID,
        @Path("spid") serviceProviderId: Long,
        @Body imageIds: List<Long>?
    ): Response<Void?>
}
