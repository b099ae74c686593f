/*
 * Serializable holder for a reply with an optional success flag and message; fields missing from
 * the JSON stay null.
 */
package com.norrino.pros.webservice

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
class SimpleSuccessResponse {
    var success: Boolean? = null
    var message: String? = null
}
