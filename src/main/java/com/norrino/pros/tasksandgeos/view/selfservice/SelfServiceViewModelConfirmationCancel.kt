/*
 * Private extension: cancelling the confirmation modal only calls trackGoBack.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
private fun SelfServiceViewModel.cancelConfirmationModal() {
    trackGoBack()
}
