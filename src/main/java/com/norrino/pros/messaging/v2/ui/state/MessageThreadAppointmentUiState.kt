/*
 * Models the appointment area of a message thread in one of two shapes: an alert holding a date
 * string and a show flag, or a confirmation that is loading, has succeeded with appointment, lead
 * and sync flag, or has failed.
 */
package com.norrino.pros.messaging.v2.ui.state

import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead

sealed interface MessageThreadAppointmentUiState {

    data class Alert(
        val appointmentDate: String = "",
        val shouldShow: Boolean = false
    ) : MessageThreadAppointmentUiState

    sealed interface Confirm : MessageThreadAppointmentUiState {
        object Loading : Confirm
        data class Success(
            val appointment: Appointment,
            val lead: SpLead,
            val isCalendarSynced: Boolean
        ) : Confirm

        object Fail : Confirm
    }
}
