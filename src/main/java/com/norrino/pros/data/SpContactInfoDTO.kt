/*
 * Holds one contact method whose type name decides whether it counts as a business or cell phone;
 * useForLead is its only mutable field.
 */
package com.norrino.pros.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class SpContactInfoDTO(
    val contactMethodId: Long = 0,
    val contactAddress: String? = null,
    val contactMethodTypeName: String? = null,
    val displayToConsumer: Boolean = false,
    var useForLead: Boolean = false
) : Parcelable {
    /**
     * Matching is exact and case-sensitive, so a null or differently spelled type name returns
     * false.
     */
    fun isBusiness(): Boolean {
        return contactMethodTypeName == "BUS PHONE"
    }

    fun isCell(): Boolean {
        return contactMethodTypeName == "CELL PHONE"
    }
}
