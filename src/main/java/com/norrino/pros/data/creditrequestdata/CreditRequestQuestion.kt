/*
 * Holds one credit request question with its display text, sequence and answer list, and moves it
 * through an Android Parcel. writeToParcel writes the id, text, sequence, an answer count and then
 * each answer. ParcelCreator reads the same fields back in that order, handing each answer to
 * CreditRequestAnswer's creator. The JSON key for the answer list is set to "AnswerElements" for
 * Gson, kotlinx.serialization and Moshi alike.
 */
package com.norrino.pros.data.creditrequestdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Instrumented
data class CreditRequestQuestion(
    var questionID: Int = 0,
    var questionDisplayText: String? = null,
    private var questionDisplaySequence: Int = 0,
    @SerializedName("AnswerElements") @SerialName("AnswerElements") @Json(name = "AnswerElements")
    var answerElements: List<CreditRequestAnswer> = ArrayList()
) : Parcelable {

    /**
     * Shows every field on its own line, including the private sequence; the answers print through
     * the list's own toString.
     */
    override fun toString(): String {
        return "question id: $questionID\n" +
                "question display text: $questionDisplayText\n" +
                "question display sequence: $questionDisplaySequence\n" +
                "question answer elements: $answerElements\n"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel layout, and createFromParcel must read in the same
     * order or every later value is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(questionID)
        dest.writeString(questionDisplayText)
        dest.writeInt(questionDisplaySequence)

        // The count goes first so the reader knows how many answers follow; an empty list writes 0
        // and nothing after it.
        val arrangementsCount = answerElements.size
        dest.writeInt(arrangementsCount)
        answerElements.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditRequestQuestion> = ParcelCreator()
        @Instrumented
        class ParcelCreator : Parcelable.Creator<CreditRequestQuestion> {
            override fun createFromParcel(source: Parcel): CreditRequestQuestion {
                // Starts from the default values and overwrites each one as it is read.
                val question = CreditRequestQuestion()
                question.questionID = source.readInt()
                question.questionDisplayText = source.readString()
                question.questionDisplaySequence = source.readInt()

                // Each answer reads its own data from the same parcel, so after answerCount reads
                // the position is just past this question.
                val answerCount = source.readInt()
                val answerElements = ArrayList<CreditRequestAnswer>(answerCount)
                for (i in 0 until answerCount) {
                    answerElements.add(CreditRequestAnswer.CREATOR.createFromParcel(source))
                }
                question.answerElements = answerElements

                return question
            }

            override fun newArray(size: Int): Array<CreditRequestQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }


}
