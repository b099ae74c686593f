package com.pelvatia.mobile.api.gateway.lead.vo

/** Who asks for recommendations, and where. */
data class RecommendationRequestContactInfo(
    val addressFirstLine: String?,
    val addressSecondLine: String?,
    val city: String?,
    val region: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?
)
