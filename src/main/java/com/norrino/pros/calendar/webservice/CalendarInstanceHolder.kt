/*
 * Wraps the calendarInstanceDTOs JSON list, defaulting to empty when absent.
 */
package com.norrino.pros.calendar.webservice

import com.squareup.moshi.Json

data class CalendarInstanceHolder(@Json(name = "calendarInstanceDTOs") val calendarInstances: List<CalendarInstanceApiModel> = emptyList())
