/*
 * Describes one review category for a provider: its identity, review count, ratings, grade counts,
 * and coupon and featured flags.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class ServiceProviderCategory(
        val id: Long,
        val name: String,
        val numberOfReviews: Long,
        val hasCoupons: Boolean,
        val ratings: List<Rating>,
        val counts: List<GradeCount>,
        val isFeatured: Boolean
)
