/*
 * Private extension that hands leaving without saving to onLeaveWithoutSaving.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
private fun SelfServiceViewModel.confirmLeave() {
    onLeaveWithoutSaving()
}
