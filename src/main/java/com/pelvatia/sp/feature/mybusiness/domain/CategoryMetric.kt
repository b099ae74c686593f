package com.pelvatia.sp.feature.mybusiness.domain

/** A category's review metrics and opt-ins; categoryMetric is null when the category has none yet. */
data class CategoryMetric(
    val categoryId: Long,
    val name: String,
    val categoryMetric: CategoryMetricData?,
    val optIns: List<CategoryOptIn>
)

data class CategoryMetricData(
    var overallGpa: Double?,
    val overallGrade: String?,
    val overallReviewCount: Long?,
    val recentReviewCount: Long?,
    val recentGpa: Double?,
    val recentGrade: String?
)
