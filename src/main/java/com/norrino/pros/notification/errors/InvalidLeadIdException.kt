/*
 * Exception whose message reports the lead id it was built with as invalid.
 */
package com.norrino.pros.notification.errors

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class InvalidLeadIdException(val leadId:Long):Exception() {
    override val message: String
        get() = "Invalid leadId of $leadId"
}
