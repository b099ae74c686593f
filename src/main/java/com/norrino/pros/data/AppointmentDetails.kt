/*
 * A flat Serializable bean of appointment details with no logic. Type, action, state and status
 * are raw strings here, not the enums used by Appointment.
 */
package com.norrino.pros.data

import java.io.Serializable
import java.util.Date

class AppointmentDetails: Serializable {
    val errorMessage = ""
    var calendarUuid: String? = null
    var summary: String? = null
    var description: String? = null
    var appointmentType: String? = null
    var appointmentAction: String? = null
    var appointmentEndTime: Date? = null
    /**
     * Nullable Int defaulting to 0, unlike the Long appointmentOID in Appointment.
     */
    var appointmentOid: Int? = 0
    var appointmentCreateDateTime: Date? = null
    var calendarTimezone: String? = null
    var externalSource: Boolean = false
    var smsRequested: Boolean = false
    var callRequested: Boolean = false
    var sequence: Int? = 0
    var appointmentStartTime: Date? = null
    var status: String? = null
    var eventLocation: EventLocation? = null
    var currentState: String? = null
    var deleted: Boolean = false
    var appointment: Boolean = false
}
