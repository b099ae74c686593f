package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class HoursInfo(val hours: List<Hours>, val acceptsAppointments: Boolean)

/** One day's hours: hoursType is "Closed", "OpenHours" (with start and end time) or "OpenAllDay". */
data class Hours(
    val day: String?,
    val startTime: String?,
    val endTime: String?,
    val hoursType: String?
)
