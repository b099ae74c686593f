/*
 * Totals reviews across all categories, with ratings and per-grade counts.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class ServiceProviderAllCategoryAggregate(
    val numberOfReviews: Long,
    val ratings: List<Rating>,
    val counts: List<GradeCount>
)
