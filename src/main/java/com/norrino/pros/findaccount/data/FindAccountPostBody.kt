/*
 * Request body pairing a contact type with its value, serializable to JSON and Parcelable.
 */
package com.norrino.pros.findaccount.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class FindAccountPostBody (
    var contactType: String,
    var contactInfo : String
    ) : Parcelable
