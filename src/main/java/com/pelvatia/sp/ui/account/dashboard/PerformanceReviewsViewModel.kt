/*
 * Holds what PerformanceItemView.render shows: texts, two metrics, a rating, visibility and an
 * error flag.
 */
package com.pelvatia.sp.ui.account.dashboard

data class PerformanceReviewsViewModel(
        val titleRes: Int,
        val timePeriodRes: Int,
        val metricItem1: MetricItemModel,
        val ratingBar: RatingBarModel,
        val metricItem3: MetricItemModel,
        val visibility: Int,
        val isError: Boolean
)
