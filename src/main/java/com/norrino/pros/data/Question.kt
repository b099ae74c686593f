/*
 * Holds one question and its list of answers as read from JSON. Wire names are given separately
 * for Gson and kotlinx.serialization, and for Moshi only on the answer list.
 */
package com.norrino.pros.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * setId, dbId and parentRelationId carry no name annotations, so their property names are used as
 * keys, and every field's default stands in when its key is absent.
 */
@Serializable
@Keep
@Instrumented
data class Question(

    @SerializedName("questionDisplayText")
    @SerialName("questionDisplayText")
    var displayText: String? = null,
    var setId: Long = 0L,
    @SerializedName("questionID")
    @SerialName("questionID")
    var questionId: Long = 0L,
    var dbId: Long = 0L,
    var parentRelationId: Long = 0L,

    @SerializedName("questionDisplaySequence")
    @SerialName("questionDisplaySequence")
    var displaySequence: Int? = null,

    @SerializedName("AnswerElements")
    @SerialName("AnswerElements")
    @Json(name = "AnswerElements")
    var answers: MutableList<Answer> = ArrayList()

) : java.io.Serializable
