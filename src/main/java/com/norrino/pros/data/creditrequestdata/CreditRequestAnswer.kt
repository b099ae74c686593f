/*
 * Holds one answer in a credit request form; it is serializable with kotlinx and can travel
 * between Android components as a Parcelable. Each answer owns a list of child questions, so
 * writing and reading a parcel recurses through CreditRequestQuestion. The write and read sides
 * must keep the same field order: two ints, then three strings, then a count followed by that many
 * questions. Equality and hashing cover all six fields, including the child list.
 */
package com.norrino.pros.data.creditrequestdata

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CreditRequestAnswer(
    var answerID: Int = 0,
    var answerDisplaySequence: Int = 0,
    var answerText: String? = null,
    var answerDisplayText: String? = null,
    var answerPresentationType: String? = null,
    var childQuestionList: MutableList<CreditRequestQuestion> = mutableListOf()
) : Parcelable {

    companion object {
        const val RADIO_BUTTON = "RADIO_BUTTON"
        const val DROP_LIST = "DROP_LIST"

        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreditRequestAnswer> = CreditRequestAnswerCreator()
    }

    /**
     * A null answerText renders as an empty string rather than the text null.
     */
    override fun toString(): String = answerText ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditRequestAnswer) return false
        if (answerID != other.answerID) return false
        if (answerDisplaySequence != other.answerDisplaySequence) return false
        if (answerText != other.answerText) return false
        if (answerDisplayText != other.answerDisplayText) return false
        if (answerPresentationType != other.answerPresentationType) return false
        if (childQuestionList != other.childQuestionList) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with a multiplier of 31, and null strings add 0; for example,
        // answerID 1 and sequence 2 give 31 * 1 + 2 = 33 after the second step.
        var result = answerID.hashCode()
        result = 31 * result + answerDisplaySequence.hashCode()
        result = 31 * result + (answerText?.hashCode() ?: 0)
        result = 31 * result + (answerDisplayText?.hashCode() ?: 0)
        result = 31 * result + (answerPresentationType?.hashCode() ?: 0)
        result = 31 * result + childQuestionList.hashCode()
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(answerID)
        out.writeInt(answerDisplaySequence)
        out.writeString(answerText)
        out.writeString(answerDisplayText)
        out.writeString(answerPresentationType)
        // The count goes first so the creator knows how many questions follow; each child is
        // written inline with no class marker.
        out.writeInt(childQuestionList.size)
        for (question in childQuestionList) {
            question.writeToParcel(out, flags)
        }
    }

    private class CreditRequestAnswerCreator : Parcelable.Creator<CreditRequestAnswer> {
        override fun createFromParcel(source: Parcel): CreditRequestAnswer {
            return CreditRequestAnswer(
                answerID = source.readInt(),
                answerDisplaySequence = source.readInt(),
                answerText = source.readString(),
                answerDisplayText = source.readString(),
                answerPresentationType = source.readString(),
                childQuestionList = buildList {
                    // Reads back the count from writeToParcel, and a count of zero yields an empty
                    // list; each child read must consume exactly what
                    // CreditRequestQuestion.writeToParcel wrote, or every later field shifts.
                    val size = source.readInt()
                    for (i in 0 until size) {
                        add(CreditRequestQuestion.CREATOR.createFromParcel(source))
                    }
                }.toMutableList()
            )
        }

        /**
         * Gives the Parcel framework a typed array, and each slot starts out null.
         */
        override fun newArray(size: Int): Array<CreditRequestAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
