/*
 * Review metrics and profile completion, either of which may be null.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class ServiceProviderMetrics(val reviews: ReviewMetric?, val profileCompletion: Long?)
