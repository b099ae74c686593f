/*
 * Serializable request body holding a single nullable URL, left null until a caller assigns it.
 */
package com.norrino.pros.findaccount.data

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
class CommAuthenticatePostBody {
    var commUrl : String?=null
}
