/*
 * Wraps the list of credit request questions and writes it to an Android Parcel as a count
 * followed by each question's own parcel data. Reading does the same steps in reverse: the creator
 * reads the count, then builds that many questions through CreditRequestQuestion's creator, and
 * each question also reads its own answers.
 */
package com.norrino.pros.data.creditrequestdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * Data class to hold a list of credit request questions and their answers.
 */
@Serializable
@Keep
@Instrumented
data class CreditRequestReasons (
    var question: List<CreditRequestQuestion> = ArrayList()
) : Parcelable {
    override fun toString(): String = question.toString()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For two questions, the parcel holds the number 2, then question one with its answers, then
     * question two with its answers.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val arrangementsCount = question.size
        dest.writeInt(arrangementsCount)
        question.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditRequestReasons> = ParcelCreator()
        @Instrumented
        class ParcelCreator : Parcelable.Creator<CreditRequestReasons> {
            override fun createFromParcel(source: Parcel): CreditRequestReasons {
                val reasons = CreditRequestReasons()

                // This has to be the first read, because writeToParcel writes the count before
                // anything else.
                val questionCount = source.readInt()

                val questions = ArrayList<CreditRequestQuestion>(questionCount)
                for (i in 0 until questionCount) {
                    questions.add(CreditRequestQuestion.CREATOR.createFromParcel(source))
                }
                reasons.question = questions

                return reasons
            }

            override fun newArray(size: Int): Array<CreditRequestReasons?> {
                return arrayOfNulls(size)
            }
        }
    }
}
