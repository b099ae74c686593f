/*
 * Parcelable holder for three optional calendar links, mapped by Moshi from upper-case JSON keys;
 * every field is nullable and defaults to null.
 */
package com.norrino.pros.calendar.webservice

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalendarSettings(
    @Json(name = "CALENDAR_FAQ_URL") val faqUrl: String? = null,
    @Json(name = "DEEP_LINK_URL") val deepLinkUrl: String? = null,
    @Json(name = "CALENDAR_VIDEO_URL") val videoUrl: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
