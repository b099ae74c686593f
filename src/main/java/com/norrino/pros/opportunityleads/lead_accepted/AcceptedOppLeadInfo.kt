/*
 * Holds parcelable lead details with defaults; @Parcelize generates the parcel code, so instances
 * can travel in Bundles or Intents.
 */
package com.norrino.pros.opportunityleads.lead_accepted

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AcceptedOppLeadInfo(
    val taskDescription: String? = null,
    val leadFee: Double? = null,
    val consumerName: String = "",
    val addressLine2: String = "",
    val consZip: String = "",
) : Parcelable
