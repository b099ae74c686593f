/*
 * Alert record that can be passed through Android Parcels. writeToParcel and createFromParcel must
 * keep the same field order. Nullable Boolean and Int fields are written as a presence flag
 * followed by the value. toString shows only id, startDate, active and summary.
 */
package com.norrino.pros.proalerts.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ProAlert(val id: Int = 0, val startDate: Date? = null, val endDate: Date? = null, val active: Boolean? = null,
                    val summary: String? = null, val detail: String? = null,
                    val dismissalEndpoint: String? = null, val systemModifyUser: Int? = null, val androidUrl: String? = null,
                    val urlText: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            // Dates go through writeSerializable, so null dates are written and read without a
            // separate flag.
            writeSerializable(startDate)
            writeSerializable(endDate)

            // A 0 flag marks null. Otherwise a 1 flag is followed by the value, so active=false
            // writes 1 then 0.
            if(active == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if(active) 1 else 0)
            }

            writeString(summary)
            writeString(detail)
            writeString(dismissalEndpoint)

            // Same flag scheme: systemModifyUser=42 writes 1 then 42, and null writes a single 0.
            if(systemModifyUser == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(systemModifyUser)
            }

            writeString(androidUrl)
            writeString(urlText)
        }
    }

    override fun toString(): String {
        return "ProAlert(id=$id, startDate=$startDate, active=$active, summary=$summary)"
    }

    companion object CREATOR: Parcelable.Creator<ProAlert> {
        override fun createFromParcel(parcel: Parcel): ProAlert {
            parcel.apply {
                // Kotlin evaluates the arguments left to right, so each flag readInt runs before
                // its value readInt, mirroring writeToParcel exactly.
                return ProAlert(
                        readInt(),
                        readSerializable() as Date?,
                        readSerializable() as Date?,
                        if(readInt() == 0) null else (readInt() != 0),
                        readString(),
                        readString(),
                        readString(),
                        if(readInt() == 0) null else readInt(),
                        readString(),
                        readString()
                )
            }
        }

        override fun newArray(size: Int): Array<ProAlert?> {
            return arrayOfNulls(size)
        }
    }
}
