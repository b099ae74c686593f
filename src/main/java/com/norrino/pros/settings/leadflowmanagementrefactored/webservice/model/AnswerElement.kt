/*
 * Serializable model of one answer choice, with its id, display order and text; every field has a
 * default.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Instrumented
data class AnswerElement(
    var answerID: Int = 0,
    var answerDisplaySequence: Int = 0,
    var answerText: String? = null
)
