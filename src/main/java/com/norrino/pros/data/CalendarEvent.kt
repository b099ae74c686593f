package com.norrino.pros.data

import java.io.Serializable

/**
 * An appointment's calendar event as the lead API sends it (calendarEventDTO): its sequence and
 * the summary and description that the appointment takes over.
 */
class CalendarEvent : Serializable {
    var sequence: Int = 0
    var summary: String? = null
    var description: String? = null
    var appointment: Boolean = false
    var createdDt: String? = null
    var deleted: Boolean = false
    var externalSource: Boolean = false
    var status: String? = null
    var timezone: String? = null
    var uuid: String? = null
    var blockType: CalendarBlockType? = null
    var eventLocation: EventLocation? = null
    var startDt: String? = null
    var endDt: String? = null
}
