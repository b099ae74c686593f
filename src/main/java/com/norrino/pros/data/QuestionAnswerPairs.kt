/*
 * Carries one question's text, its answer text and its display position as a flat serializable
 * record.
 */
package com.norrino.pros.data

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only kotlinx.serialization names are set, and questionDisplaySequence fills order, the same key
 * Question maps to displaySequence.
 */
@Serializable
@Keep
@Instrumented
data class QuestionAnswerPairs(

    @SerialName("questionDisplaySequence")
    var order: Int? = null,

    @SerialName("questionText")
    var questionText: String? = null,

    @SerialName("answerText")
    var answerText: String? = null
) : java.io.Serializable
