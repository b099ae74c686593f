/*
 * Wraps a list of service provider details, empty by default.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class ServiceProviderRecommendationResponse(
    val serviceProviders: List<ServiceProviderDetailsResponse> = emptyList()
)
