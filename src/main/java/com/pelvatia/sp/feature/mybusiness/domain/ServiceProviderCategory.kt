package com.pelvatia.sp.feature.mybusiness.domain

/** A category the business works in, with its review figures (from the profile gateway). */
data class ServiceProviderCategory(
    val id: Long,
    val name: String,
    val numberOfReviews: Long,
    val hasCoupons: Boolean,
    val ratings: List<Rating>,
    val counts: List<GradeCount>,
    val isFeatured: Boolean = false
)

data class Rating(val name: String, val grade: String)

data class GradeCount(val grade: String, val count: Long)
