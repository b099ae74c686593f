/*
 * Request and response body of registerSp; only calendarName and settings may be null.
 */
package com.norrino.pros.calendar.webservice

data class RegisterSpDTO(
        val spId: Long,
        val calendarName: String? = null,
        val settings: CalendarSettings? = null,
        val svcId: Long
)
