/*
 * Holds the v3 recommendation result; the sealed class only namespaces it.
 */
package com.pelvatia.mobile.api.gateway.lead.vo.v3

import com.pelvatia.mobile.api.gateway.lead.vo.ServiceProviderDetailsResponse

/** The v3 recommendation payloads. */
sealed class ServiceProviderV3 {
    /**
     * reservedHASlots defaults to null when it is not given.
     */
    data class ServiceProviderRecommendations(
        val serviceProviders: List<ServiceProviderDetailsResponse> = emptyList(),
        val reservedHASlots: Int? = null
    )
}
