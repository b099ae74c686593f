/*
 * Private extension that sends the customer-service action on save to onAlertCallClicked.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
private fun SelfServiceViewModel.saveClickedCustomerService() {
    onAlertCallClicked()
}
