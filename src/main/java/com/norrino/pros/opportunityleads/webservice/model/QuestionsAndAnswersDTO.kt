/*
 * Holds a question and its answer as a parcelable, serializable value whose nullable fields can be
 * reassigned.
 */
package com.norrino.pros.opportunityleads.webservice.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing this class.
 */
@Keep
@Parcelize
@Serializable
@Deprecated("Deprecated in favor of QuestionAnswerDto")
data class QuestionsAndAnswersDTO(
    var question: String? = null,
    var answer: String? = null
):Parcelable
