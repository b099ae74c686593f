/*
 * Pairs a profile image's URL with its numeric graphic id as a parcelable value.
 */
package com.norrino.pros.profile.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ProfilePhoto(
        val imageUrl: String,
        val graphicId: Long
) : Parcelable
