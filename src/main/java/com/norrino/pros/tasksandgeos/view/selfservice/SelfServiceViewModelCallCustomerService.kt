/*
 * Private extension that forwards the customer-service call to onAlertCallClicked.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
private fun SelfServiceViewModel.callCustomerService() {
    onAlertCallClicked()
}
