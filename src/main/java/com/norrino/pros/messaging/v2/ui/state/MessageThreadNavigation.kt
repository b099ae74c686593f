/*
 * Navigation events a message thread can emit: go back, go home, or open lead details for a lead
 * id.
 */
package com.norrino.pros.messaging.v2.ui.state

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed interface MessageThreadNavigation {
    object NavigateBack : MessageThreadNavigation

    object NavigateHome : MessageThreadNavigation

    data class NavigateToLeadDetails(val leadId: Long) : MessageThreadNavigation
}
