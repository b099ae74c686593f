/*
 * Parcelable postal address that formats itself into two display lines.
 */
package com.norrino.pros.profile.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ProfileAddress(
    val address1: String = "",
    val address2: String? = null,
    val city: String = "",
    val state: String = "",
    val zip: String = "",
) : Parcelable {

    /**
     * trim drops the trailing space left when address2 is null or empty.
     */
    fun getAddressLine1() = "$address1 ${address2.orEmpty()}".trim()

    fun getAddressLine2() = "$city, $state $zip"
}
