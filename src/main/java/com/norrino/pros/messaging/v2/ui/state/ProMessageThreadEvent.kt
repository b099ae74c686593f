/*
 * One-off actions for a message thread screen: open lead details by id, go to the inbox, close, or
 * reschedule with a lead that may be null.
 */
package com.norrino.pros.messaging.v2.ui.state

import com.norrino.pros.data.SpLead

sealed interface ProMessageThreadEvent {
    data class NavigateToLeadDetails(val leadId: Long) : ProMessageThreadEvent
    object NavigateToInbox : ProMessageThreadEvent
    object Close : ProMessageThreadEvent
    data class NavigateToRescheduleAppointment(val lead: SpLead?) : ProMessageThreadEvent
}
