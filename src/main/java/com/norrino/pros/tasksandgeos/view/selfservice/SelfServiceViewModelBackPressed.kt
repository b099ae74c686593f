/*
 * Private SelfServiceViewModel extension that only forwards to onBackClicked.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
private fun SelfServiceViewModel.backPressed() {
    onBackClicked()
}
