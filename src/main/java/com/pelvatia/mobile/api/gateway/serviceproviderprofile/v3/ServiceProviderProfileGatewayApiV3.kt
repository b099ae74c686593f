/*
 * Defines the app-facing v3 calls for category reviews and offers, each returning an ApiResult
 * instead of a raw Response.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.v3

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v3.OfferV3
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.v3.ReviewV3
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** The service provider profile gateway's v3 endpoints. */
interface ServiceProviderProfileGatewayApiV3 {

    /**
     * Offset comes before limit here, the reverse of getOffers.
     */
    suspend fun getReviewsByCategory(
        serviceProviderId: Long,
        categoryId: Long,
        offset: Long,
        limit: Long,
        sortType: String?,
        sortDirection: String?,
        gradeFilters: List<String>?
    ): ApiResult<ReviewV3.ReviewsResponse>

    /**
     * Limit comes before offset, and both are Int rather than Long.
     */
    suspend fun getOffers(serviceProviderId: Long, limit: Int, offset: Int, postalCode: String?): ApiResult<OfferV3.GetOffersResponse>
}
