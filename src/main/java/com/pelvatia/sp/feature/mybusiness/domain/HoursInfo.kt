package com.pelvatia.sp.feature.mybusiness.domain

/**
 * Provides info on hours of operation and if appointments are accepted
 *
 */
data class HoursInfo(
    /** Hours of operation */
    val hours: List<Hours>,
    /** Flag to indicate if appointments are accepted */
    val acceptsAppointments: Boolean
)
