/*
 * Holds one potential lead as nullable fields that default to null, so any missing field decodes
 * to null, and the class can be serialized and passed as an Android Parcelable.
 */
package com.norrino.pros.opportunityleads.webservice.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PotentialLeadDto (
    val spId: Int? = null,
    val potentialLeadId: Int? = null,
    val spPotentialLeadStatusId: Int? = null,
    val consumerPotentialLeadStatusId: Int? = null,
    val spPotentialLeadStatus: String? = null,
    val consumerPotentialLeadStatus: String? = null,
    val serviceProfileId: Long? = null,
    val sortScore: Int? = null,
    val consumerExpireTime: String? = null,
    val leadFeeEstimate: Double? = null
): Parcelable {
    /**
     * Computed on each read and has no backing field, so neither serialization nor parcelization
     * includes it; it is false when serviceProfileId is null.
     */
    val isServiceProfileFive: Boolean
        get() = serviceProfileId == 5L
}
