/*
 * Holds the models for the performance list. Both card models implement CommonAdapterViewModel, so
 * the common adapter can bind them.
 */
package com.pelvatia.sp.ui.account.dashboard

import com.pelvatia.mobile.api.gateway.officehome.vo.ContactTypeMetrics
import com.pelvatia.mobile.core.ui.recyclerview.CommonAdapterViewModel

/** The whole business's contacts card. */
data class ContactsTypeItemViewModel(
    val aggregatedContactCount: Long,
    val contacts: List<ContactTypeMetrics>
) : CommonAdapterViewModel

/** The reviews card. */
data class MetricTypeItemViewModel(
    val performanceReviews: PerformanceReviewsViewModel
) : CommonAdapterViewModel

/**
 * Wraps a star rating as a Double, so fractional ratings pass through without rounding.
 */
data class RatingBarModel(val starRating: Double)
