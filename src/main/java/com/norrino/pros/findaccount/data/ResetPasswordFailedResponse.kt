/*
 * Immutable serializable error payload for a failed password reset; every field defaults to null,
 * so kotlinx.serialization decodes any missing JSON key as null.
 */
package com.norrino.pros.findaccount.data

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Instrumented
data class ResetPasswordFailedResponse (
    val newPasswordError : String? = null,
    val confirmPasswordError : String? = null,
    val serverError : String? = null,
    val message : String? = null
)
