/*
 * Account lookup result, decoded by kotlinx.serialization and passable between Android components
 * as a Parcelable.
 */
package com.norrino.pros.findaccount.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class FindAccountDetails(
    var userAlias: String?,
    @SerialName("firstTimeUser")
    var isFirstTimeUser: Boolean,
    @SerialName("expired")
    var isExpired: Boolean
) : Parcelable {

}
