package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

/** A service provider's profile on the partner directory. */
data class HAProfileResponse(
    val serviceProviderId: Long,
    val name: String?,
    val rating: Double?,
    val numberOfReviews: Long?,
    val profileUrl: String?
)
