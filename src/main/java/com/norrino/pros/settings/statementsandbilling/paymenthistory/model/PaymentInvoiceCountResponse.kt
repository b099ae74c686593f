/*
 * Carries the paid invoice count under the paidInvoices key, used by both Gson and
 * kotlinx.serialization.
 */
package com.norrino.pros.settings.statementsandbilling.paymenthistory.model

import com.google.gson.annotations.SerializedName

@kotlinx.serialization.Serializable
data class PaymentInvoiceCountResponse(
    @SerializedName("paidInvoices") var paidInvoices: Int
)
