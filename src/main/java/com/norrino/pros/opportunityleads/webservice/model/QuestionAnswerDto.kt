/*
 * Carries one question and its answer, serializable and parcelable, with both nullable fields
 * defaulting to null.
 */
package com.norrino.pros.opportunityleads.webservice.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class QuestionAnswerDto(
    private val question: String? = null,
    private val answer: String? = null
)
    : Parcelable {
    /**
     * Read-only access to the private field, null when no question was set.
     */
    val questionText : String?
        get() = question
    val answerText : String?
        get() = answer
}
