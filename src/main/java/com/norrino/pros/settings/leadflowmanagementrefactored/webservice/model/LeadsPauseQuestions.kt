/*
 * Serializable holder for a nullable list of Question records, which @Keep protects from code
 * shrinking.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Instrumented
data class LeadsPauseQuestions(
    var question: List<Question>?
)
