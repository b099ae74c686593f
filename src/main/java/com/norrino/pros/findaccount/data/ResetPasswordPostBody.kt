/*
 * Mutable serializable request body pairing a new password and its confirmation with a reset
 * token; every field starts null until set.
 */
package com.norrino.pros.findaccount.data

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
class ResetPasswordPostBody{
    var newPassword: String? = null
    var confirmPassword: String? = null
    var resetToken: String? = null
}
