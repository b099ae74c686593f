/*
 * Sealed set of one-time screen events for the accepted-lead flow: close, open one lead's details
 * by id, or open the leads list.
 */
package com.norrino.pros.opportunityleads.accepted

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class AcceptedViewModelEvent {
    data object CloseEvent : AcceptedViewModelEvent() {
        override fun toString(): String = "Close"
    }
    data class NavigateToLeadDetailsEvent(val leadId: Long) : AcceptedViewModelEvent() {
        /**
         * Same shape as the default data class text but without the Event suffix, e.g. leadId 5
         * gives "NavigateToLeadDetails(leadId=5)".
         */
        override fun toString(): String = "NavigateToLeadDetails(leadId=$leadId)"
    }
    data object NavigateToLeadsEvent : AcceptedViewModelEvent() {
        override fun toString(): String = "NavigateToLeads"
    }
}
