package com.norrino.pros.calendar.webservice

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A Data Transfer object that represents the user calendar settings.
 */
data class SyncedCalendarSettings(

    /**
     * The label of the calendar.
     */
    @Json(name = "ACCOUNT_NAME")
    val accountName: String? = null,

    /**
     * We use this id to deference a calendar from other calendars.
     */
    @Json(name = "ACCOUNT_ID")
    val accountId: String? = null,

    /**
     * Similar to accountId field, we use this to dereference accounts targeting the Google calendar.
     */
    @Json(name = "GOOGLE_ACCOUNT_ID")
    val googleAccountId: String? = null,

    /**
     * Similar to accountId field, we use this to dereference accounts targeting the MHelpDesk calendar.
     */
    @Json(name = "MHELP_ACCOUNT_ID")
    val mHelpDeskAccountId: String? = null
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Write order must match the read order in Creator.createFromParcel. writeString accepts
        // null, so missing ids come back as null.
        out.writeString(accountName)
        out.writeString(accountId)
        out.writeString(googleAccountId)
        out.writeString(mHelpDeskAccountId)
    }

    class Creator : Parcelable.Creator<SyncedCalendarSettings> {

        override fun createFromParcel(parcel: Parcel) = SyncedCalendarSettings(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SyncedCalendarSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncedCalendarSettings> = Creator()
    }
}
