/*
 * Java-serializable answer record whose JSON field names are mapped for Gson,
 * kotlinx.serialization and Moshi. Every field has a default, so partial payloads still decode.
 */
package com.norrino.pros.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
@Keep
data class Answer(
        @SerializedName("answerID")
        @SerialName("answerID")
        @Json(name = "answerID")
        var id: Long = 0,
        var dbId: Long = 0,
        var questionId: Long = 0,
        var parentRelationId: Long = 0,
        @SerializedName("answerDisplaySequence")
        @SerialName("answerDisplaySequence")
        var displaySequence: Int = 0,

        var text: String? = null,
        @SerializedName("answerText")
        @SerialName("answerText")
        @Json(name = "answerText")
        var displayText: String? = null,
        ):JavaSerializable {

        /**
         * Prefers text unless it is null or empty, then displayText, then an empty string; for
         * example, text = "" and displayText = "Yes" gives "Yes".
         */
        val screenText: String get() = (if(!text.isNullOrEmpty()) text else displayText) ?: ""

        }
