package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

/** What the signed-in member has to do with a service provider. */
data class GetMemberSpecificInfoForSpResponse(
    val isFavorite: Boolean,
    val hasReviewed: Boolean,
    val hasHired: Boolean
)
