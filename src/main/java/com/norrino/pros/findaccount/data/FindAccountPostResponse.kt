/*
 * Response holding one nullable message, decoded by kotlinx.serialization and passable as a
 * Parcelable.
 */
package com.norrino.pros.findaccount.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class FindAccountPostResponse (
    var message: String?
    ) : Parcelable
