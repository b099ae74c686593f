/*
 * Holds the v4 recommendation request and response; the sealed class only namespaces them.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v4

import com.pelvatia.mobile.api.gateway.lead.vo.RecommendationRequestContactInfo
import com.pelvatia.mobile.api.gateway.lead.vo.ServiceProviderDetailsResponse

/** The v4 recommendation payloads. */
sealed class ServiceProviderV4 {
    /**
     * Bundles the filters that v3 passes as separate arguments. Only excludedServiceProviderIds
     * and reservedHASlots have defaults.
     */
    data class ServiceProviderRecommendationsRequest(
        val categoryId: Long,
        val postalCode: String,
        val contactInfo: RecommendationRequestContactInfo,
        val excludedServiceProviderIds: List<Long> = emptyList(),
        val limit: Int,
        val includeHAPros: Boolean,
        val reservedHASlots: Int? = null
    )

    /**
     * Unlike the v3 result, this carries no reservedHASlots.
     */
    data class ServiceProviderRecommendationResponse(
        val serviceProviders: List<ServiceProviderDetailsResponse> = emptyList()
    )
}
