/*
 * Defines a single action, perform(), which implementers run to carry out a navigation.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal interface LeadMessageNavigation {
    fun perform()
}
