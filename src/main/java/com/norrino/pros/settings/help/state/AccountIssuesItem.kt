/*
 * Holds account-issue help flags and derives whether their shared header should show.
 */
package com.norrino.pros.settings.help.state

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AccountIssuesItem(
    val showCreditRequest: Boolean,
    val showGetBillingHelp: Boolean,
    val showPauseLeads: Boolean,
    val showAdjustMembership: Boolean,
) {
    /**
     * Computed once at construction: any single true flag makes it true.
     */
    val showAccountIssuesHeader: Boolean = showCreditRequest || showGetBillingHelp || showPauseLeads || showAdjustMembership
}
