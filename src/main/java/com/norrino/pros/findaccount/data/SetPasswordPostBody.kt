/*
 * Mutable kotlinx-serializable request body for setting a password; the string fields start null
 * and entityId starts at 0.
 */
package com.norrino.pros.findaccount.data

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Instrumented
@Serializable
class SetPasswordPostBody {
    var newPassword: String? = null
    var confirmPassword: String? = null
    var entityId: Long = 0
    var entityHash: String? = null
}
