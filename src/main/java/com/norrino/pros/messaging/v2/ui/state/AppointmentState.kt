/*
 * Appointment state for a thread. SyncState covers Idle, Syncing and Success with the lead and its
 * calendar flag, while Alert holds a date and a show flag, empty and hidden by default.
 */
package com.norrino.pros.messaging.v2.ui.state

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.SpLead

@Instrumented
sealed interface AppointmentState {

    @Instrumented
    sealed interface SyncState : AppointmentState {
        data class Success(val lead: SpLead, val isCalendarSynced: Boolean) : SyncState

        @Instrumented
        object Idle : SyncState

        @Instrumented
        object Syncing : SyncState
    }

    @Instrumented
    data class Alert(val appointmentDate: String = "", val shouldShow: Boolean = false) : AppointmentState
}
