package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1

/** One display preference of a service provider and whether it is on. */
data class ServiceProviderDisplayPreference(
    val name: String,
    val value: Boolean
)
