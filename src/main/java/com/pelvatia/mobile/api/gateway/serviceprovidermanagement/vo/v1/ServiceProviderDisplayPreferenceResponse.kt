package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1

/** A service provider's display preferences (the app maps them with its own toEntity). */
data class ServiceProviderDisplayPreferenceResponse(
    val preferences: List<ServiceProviderDisplayPreference>?
)
