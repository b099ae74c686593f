/*
 * Sealed events for the tips screen; its single case requests navigation to routing.
 */
package com.norrino.pros.findaccount.tips

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class NewMembershipTipsEvent {
    @Instrumented
    data object NavigateToRoutingActivity: NewMembershipTipsEvent()
}
