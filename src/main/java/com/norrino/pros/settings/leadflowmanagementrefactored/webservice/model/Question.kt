/*
 * Holds one question and its answer elements for serialization, and every property has a default,
 * so a key missing from the input leaves 0, false or null.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isDisplayToSP and answerElements read the keys displayToSP and AnswerElements rather than their
 * own names.
 */
@Keep
@Serializable
@Instrumented
data class Question(
    var questionID: Int = 0,
    var questionDisplayText: String? = null,
    @SerialName("displayToSP")
    var isDisplayToSP: Boolean = false,
    var questionDisplaySequence: Int = 0,
    @SerialName("AnswerElements")
    var answerElements: List<AnswerElement>? = null
)
