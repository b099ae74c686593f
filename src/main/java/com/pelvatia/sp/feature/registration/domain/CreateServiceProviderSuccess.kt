package com.pelvatia.sp.feature.registration.domain

/** The business was created (or claimed) with this service provider id. */
data class CreateServiceProviderSuccess(val serviceProviderId: Long)
