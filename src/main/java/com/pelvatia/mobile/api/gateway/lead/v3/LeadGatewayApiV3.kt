/*
 * Declares the v3 call that fetches recommended service providers for a category and postal code,
 * with each filter passed as its own argument.
 */
package com.pelvatia.mobile.api.gateway.lead.v3

import com.pelvatia.mobile.api.gateway.lead.vo.RecommendationRequestContactInfo
import com.pelvatia.mobile.api.gateway.lead.vo.v3.ServiceProviderV3
import com.pelvatia.mobile.api.gateway.util.ApiResult

/** The lead gateway's v3 endpoints. */
interface LeadGatewayApiV3 {

    /**
     * The success payload is nullable, so a successful call may carry no recommendations;
     * reservedHASlots may also be null.
     */
    suspend fun getRecommendedServiceProviders(
        categoryId: Long,
        postalCode: String,
        excludedServiceProviderIds: List<Long>,
        limit: Int,
        includeHAPros: Boolean,
        contactInfo: RecommendationRequestContactInfo,
        reservedHASlots: Int?
    ): ApiResult<ServiceProviderV3.ServiceProviderRecommendations?>
}
