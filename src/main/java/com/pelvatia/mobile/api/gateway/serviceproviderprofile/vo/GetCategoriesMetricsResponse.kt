/*
 * Nests each category's metrics and opt-in flags inside one list.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

/** A service provider's categories, each with its review metrics and opt-ins. */
data class GetCategoriesMetricsResponse(
    val categoriesWithDetails: List<CategoryWithDetails> = emptyList()
) {
    /**
     * categoryMetric may be null, while optIns defaults to an empty list when it is left out in
     * Kotlin.
     */
    data class CategoryWithDetails(
        val categoryId: Long,
        val name: String,
        val categoryMetric: CategoryMetric?,
        val optIns: List<OptIn> = emptyList()
    )

    /**
     * Overall and recent figures are kept apart, and each may be null on its own.
     */
    data class CategoryMetric(
        val overallGrade: String?,
        val overallGpa: Double?,
        val overallReviewCount: Long?,
        val recentGrade: String?,
        val recentGpa: Double?,
        val recentReviewCount: Long?
    )

    /**
     * Holds one flag per optInType string, and nothing stops a type from appearing twice.
     */
    data class OptIn(val optInType: String, val value: Boolean)
}
