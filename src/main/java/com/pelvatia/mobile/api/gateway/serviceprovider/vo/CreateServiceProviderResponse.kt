package com.pelvatia.mobile.api.gateway.serviceprovider.vo

/** The service provider registration made, and its status. */
data class CreateServiceProviderResponse(
    val serviceProviderId: Long,
    val status: String
)
