/*
 * Holds an email subject and body that can go through kotlinx.serialization or an Android Parcel.
 * writeToParcel and the nested creator must keep the two strings in the same order.
 */
package com.norrino.pros.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CommMessage(
    val subject: String = "",
    val body: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(subject)
        writeString(body)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommMessage> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CommMessage> {
        override fun createFromParcel(parcel: Parcel): CommMessage {
            return with(parcel) {
                // The non-null assertions depend on writeToParcel having written both strings,
                // which is always true because the properties are non-nullable.
                CommMessage(readString()!!, readString()!!)
            }
        }

        override fun newArray(size: Int): Array<out CommMessage?> = arrayOfNulls(size)
    }
}
