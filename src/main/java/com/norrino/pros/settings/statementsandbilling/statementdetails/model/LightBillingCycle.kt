/*
 * Describes a billing cycle by a start-date string and two timestamps, serializable with kotlinx
 * and passable through Android Parcels.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.model

import android.os.Parcel
import android.os.Parcelable
import com.norrino.pros.utilities.DateUtility
import java.util.Date

@kotlinx.serialization.Serializable
data class LightBillingCycle(
    val startDate: String,
    val unixStartDate: Long = 0,
    val unixEndDate: Long = 0
) : Parcelable {
    /**
     * Date(Long) reads each value as milliseconds since the epoch, so the default 0 formats as the
     * epoch itself; the result is "start - end".
     */
    fun toDisplayString(dateUtility: DateUtility) = dateUtility.formatReallyShortDate(Date(unixStartDate)) + " - " + dateUtility.formatReallyShortDate(Date(unixEndDate))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDate)
        parcel.writeLong(unixStartDate)
        parcel.writeLong(unixEndDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LightBillingCycle> {
        override fun createFromParcel(parcel: Parcel): LightBillingCycle {
            // Reads the fields in the order writeToParcel wrote them; reordering either side swaps
            // the values, and a null string makes !! throw.
            return LightBillingCycle(parcel.readString()!!, parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<LightBillingCycle?> {
            return arrayOfNulls(size)
        }
    }
}
