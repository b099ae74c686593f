/*
 * Holds a list of questions read from the JSON key "question" by both Gson and Moshi.
 */
package com.norrino.pros.data

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

data class LegacyLeadsPauseQuestions (
    @field:SerializedName("question")
    @Json(name = "question")
    var questions: List<Question>
)
