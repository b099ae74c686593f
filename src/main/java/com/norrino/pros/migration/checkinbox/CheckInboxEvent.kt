/*
 * Defines the two one-shot events that the check-inbox view model sends for its screen to handle.
 */
package com.norrino.pros.migration.checkinbox

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal sealed class CheckInboxEvent {
    data object CallSupportEvent : CheckInboxEvent()
    data object GoToDefaultLoginEvent : CheckInboxEvent()

}
