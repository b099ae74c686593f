/*
 * Holds a payment to save, tied by optional ids to an invoice, quote, lead or customer; Gson
 * serialises the date and amount under different names.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

import com.google.gson.annotations.SerializedName

data class SavePaymentRequest(
        val paymentType: String,
        val locationId: String,
        val invoiceId: Long?,
        val quoteId: Long?,
        val leadId: Long?,
        val customerId: Long?,
        val transactionId: String?,
        @SerializedName("createdTimestamp") val paymentCreatedDate: String,
        @SerializedName("amount") val paymentAmount: Long
)
