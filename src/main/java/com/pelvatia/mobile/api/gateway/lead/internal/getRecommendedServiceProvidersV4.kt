/*
 * Sends a ready-built recommendation request to the V4 service with a fresh random request ID and
 * returns the response without checking it.
 */
package com.pelvatia.mobile.api.gateway.lead.internal

import com.pelvatia.mobile.api.gateway.lead.internal.v4.LeadServiceV4
import com.pelvatia.mobile.api.gateway.lead.vo.v4.ServiceProviderV4
import java.util.UUID
import retrofit2.Response

internal suspend fun getRecommendedServiceProvidersV4(
    service: LeadServiceV4,
    request: ServiceProviderV4.ServiceProviderRecommendationsRequest
): Response<ServiceProviderV4.ServiceProviderRecommendationResponse> {
    // New ID on every call.
    val requestId = UUID.randomUUID()
    return service.getRecommendedServiceProviders(requestId, request)
}
