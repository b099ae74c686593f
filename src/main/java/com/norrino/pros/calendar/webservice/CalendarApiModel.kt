/*
 * Describes one calendar service as read from JSON through its Moshi @Json keys, and lets it
 * travel in an Android Parcel. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together. Instances sort by sortOrder.
 */
package com.norrino.pros.calendar.webservice

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class CalendarApiModel(
    @Json(name = "svcId") val svcId: Long,
    @Json(name = "calendarServiceName") val calendarServiceName: String,
    @Json(name = "logoImageUrl") val logoImageUrl: String = "",
    @get:JvmName("shouldDisplay")
    @Json(name = "shouldDisplay") val shouldDisplay: Boolean,
    @get:JvmName("shouldDisplayDisabled")
    @Json(name = "shouldDisplayDisabled") val shouldDisplayDisabled: Boolean,
    @Json(name = "sortOrder") val sortOrder: Long,
    @Json(name = "accountName") val accountName: String,
    @Json(name = "displayName") val displayName: String,
    @Json(name = "settings") val settings: CalendarSettings
) : Parcelable, Comparable<CalendarApiModel> {
    /**
     * Orders ascending by sortOrder alone, so two models with equal sortOrder compare as 0 even
     * when other fields differ.
     */
    override fun compareTo(other: CalendarApiModel): Int = compareValues(sortOrder, other.sortOrder)

    /**
     * Booleans come back from ints, any non-zero value being true, and the trailing settings are
     * read by CalendarSettings' own creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<CalendarSettings>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(svcId)
        parcel.writeString(calendarServiceName)
        parcel.writeString(logoImageUrl)
        // Each flag is stored as 1 or 0, matching how the constructor reads it back.
        parcel.writeInt(if (shouldDisplay) 1 else 0)
        parcel.writeInt(if (shouldDisplayDisabled) 1 else 0)
        parcel.writeLong(sortOrder)
        parcel.writeString(accountName)
        parcel.writeString(displayName)
        settings.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static field it uses to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CalendarApiModel> {
        override fun createFromParcel(parcel: Parcel): CalendarApiModel {
            return CalendarApiModel(parcel)
        }

        override fun newArray(size: Int): Array<CalendarApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
