/*
 * Wraps the events response; a missing eventList key yields an empty list.
 */
package com.norrino.pros.calendar.webservice

import com.norrino.pros.data.Appointment
import com.squareup.moshi.Json

data class EventListApiModel(
        @Json(name = "eventList") val eventList: List<Appointment> = listOf()
)
