/*
 * Immutable set of flags saying which lead actions apply, plus two click callbacks; every flag
 * defaults to false and both callbacks default to no-ops.
 */
package com.norrino.pros.leaddetails.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LeadDetailsButtonsItem(
    val call: Boolean = false,
    val message: Boolean = false,
    val text: Boolean = false,
    val email: Boolean = false,
    val pay: Boolean = false,
    val winJobs: Boolean = false,
    val showExpiringNumberTooltip: Boolean = false,
    val showExpiredCallButton: Boolean = false,
    val learMoreClicked: () -> Unit = { },
    val autoDismissCloseClicked: () -> Unit = { }
)
