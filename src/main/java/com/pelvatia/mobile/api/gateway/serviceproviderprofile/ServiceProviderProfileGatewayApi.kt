/*
 * Gives the versioned sub-APIs as properties, plus suspend calls that mirror
 * ServiceProviderProfileService. These calls leave out the service's EndpointVersion and
 * request-id arguments, so an implementation supplies both. Where the service wants a body, such
 * as for updateFavorite, they take plain values. Nullable String and List arguments match nullable
 * query parameters in the service, and Retrofit leaves out a query parameter whose value is null.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.v1.ServiceProviderProfileGatewayApiV1
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.v3.ServiceProviderProfileGatewayApiV3
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.v4.ServiceProviderProfileGatewayApiV4
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.v5.ServiceProviderProfileGatewayApiV5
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
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ValidateImagesRequest
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** The service provider profile gateway, each call answering an [ApiResult]; RealServiceProviderProfileGatewayApi implements it. */
interface ServiceProviderProfileGatewayApi {

    /**
     * The version-specific profile calls sit behind these four properties; there is no v2
     * property.
     */
    val v1: ServiceProviderProfileGatewayApiV1

    val v3: ServiceProviderProfileGatewayApiV3

    val v4: ServiceProviderProfileGatewayApiV4

    val v5: ServiceProviderProfileGatewayApiV5

    /**
     * The service's postalCode query is nullable too, so a null zipCode sends no postalCode at
     * all.
     */
    suspend fun getProfileFromAddress(serviceProviderId: Long, zipCode: String?): ApiResult<ServiceProviderResponse>

    suspend fun getHAProfile(serviceProviderId: Long): ApiResult<HAProfileResponse>

    /**
     * Unlike the other paged calls, this one takes a nextPageToken instead of an offset, and the
     * token may be null.
     */
    suspend fun getHAReviews(serviceProviderId: Long, nextPageToken: String?, limit: Int): ApiResult<HAReviewsResponse>

    /**
     * Reads offset-paged reviews for one category; a null gradeFilters sends no grade filter
     * parameter.
     */
    suspend fun getReviewsByCategory(
        serviceProviderId: Long,
        categoryId: Long,
        offset: Long,
        limit: Long,
        sortType: String?,
        sortDirection: String?,
        gradeFilters: List<String>?
    ): ApiResult<GetReviewsResponse>

    /**
     * The result is a plain List<Coupon> rather than a response object.
     */
    suspend fun getCouponsFromAddress(serviceProviderId: Long, postalCode: String?, limit: Int): ApiResult<List<Coupon>>

    /**
     * limit comes before offset here, the reverse of the order in getReviewsByCategory.
     */
    suspend fun getImagesFromServiceProviderId(serviceProviderId: Long, limit: Long, offset: Long): ApiResult<GetImagesResponse>

    suspend fun getOffers(serviceProviderId: Long, limit: Int, offset: Int, postalCode: String?): ApiResult<GetOffersResponse>

    /**
     * Reads activities for one interactor; limit is an Int while offset is a Long, and
     * sortDirections fills the singular sortDirection query.
     */
    suspend fun getActivitiesInInteraction(
        interactorType: String?,
        interactorId: Long,
        activityTypes: List<String>?,
        limit: Int,
        offset: Long,
        sortDirections: String?,
        includeRequestorActivities: Boolean
    ): ApiResult<GetInteractionsInActivitiesResponse>

    suspend fun createMessage(request: CreateMessageRequest?): ApiResult<CreateMessageResponse>

    suspend fun getMemberSpecificInfoForSp(serviceProviderId: Long): ApiResult<GetMemberSpecificInfoForSpResponse>

    /**
     * The service names this endpoint getCategoryMetricsForSp; it is the only name that differs
     * between the two interfaces.
     */
    suspend fun getCategoryMetrics(serviceProviderId: Long): ApiResult<GetCategoriesMetricsResponse>

    /**
     * Takes a Boolean, but the service's PUT wants an UpdateFavoriteRequest body, so the
     * implementation must build one.
     */
    suspend fun updateFavorite(serviceProviderId: Long, isFavorite: Boolean): ApiResult<Void?>

    suspend fun createImages(serviceProviderId: Long, request: CreateImagesRequest?): ApiResult<CreateImagesResponse>

    suspend fun validateImages(serviceProviderId: Long, request: ValidateImagesRequest?): ApiResult<Void?>

    suspend fun deleteImages(serviceProviderId: Long, imageIds: List<Long>?): ApiResult<Void?>
}
