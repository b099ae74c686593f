/*
 * A provider in a user's list, with star rating, review metrics, profile completion and
 * advertising state.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class UserServiceProvider(
    val id: Long,
    val serviceProviderAlId: Long?,
    val name: String,
    val profileCompletion: Long?,
    val metrics: ReviewMetric?,
    val advertisingStatus: String?,
    val isAdvertiser: Boolean,
    val starRating: Double
)
