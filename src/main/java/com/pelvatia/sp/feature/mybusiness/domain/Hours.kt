package com.pelvatia.sp.feature.mybusiness.domain

/** One day's hours; hoursType is "OpenHours", "OpenAllDay" or "Closed". */
data class Hours(
    val day: String?,
    val startTime: String?,
    val endTime: String?,
    val hoursType: String?
)
