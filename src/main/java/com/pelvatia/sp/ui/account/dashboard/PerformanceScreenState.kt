/*
 * Holds what the performance dashboard screen shows. That covers profile completion, reviews, star
 * rating, offer and advertiser flags, and two sets of metrics. Each data source has its own
 * loading and error flag.
 */
package com.pelvatia.sp.ui.account.dashboard

import com.pelvatia.mobile.api.gateway.officehome.vo.ContactCategoryGroupMetricsResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.ReviewMetric
import com.pelvatia.mobile.api.gateway.officehome.vo.ServiceProviderMetrics

/**
 * Every field has a default, so a bare constructor gives an empty screen that is neither loading
 * nor failed, with the metrics left null.
 */
data class PerformanceScreenState(
    val profileCompletion: Long = 0L,
    val reviewsMetric: ReviewMetric? = null,
    val isAdvertiser: Boolean = false,
    val metricsLoading: Boolean = false,
    val spDetailsLoading: Boolean = false,
    val userSpDetailsLoading: Boolean = false,
    val metricsError: Boolean = false,
    val spDetailsError: Boolean = false,
    val userSpDetailsError: Boolean = false,
    val hasOffers: Boolean = false,
    val serviceProviderMetrics: ServiceProviderMetrics? = null,
    val serviceProviderMetricsLoading: Boolean = false,
    val serviceProviderMetricsError: Boolean = false,
    val categoryGroupMetrics: ContactCategoryGroupMetricsResponse? = null,
    val starRating: Double = 0.0,
)
