/*
 * Moshi-mapped reply carrying payment status items plus optional paging counts. Json annotations
 * bind wire keys to Kotlin names, so keys such as paymentId and amount fill id and amountCents.
 */
package com.norrino.pros.payment.webservice

import com.squareup.moshi.Json

import org.joda.time.DateTime

data class PaymentStatusResponse(
    @Json(name = "paymentStatus")
    val payments: List<PaymentStatusItem>,
    @Json(name = "metadata")
    val metadata: PaymentStatusMetaData? = null
){
    /**
     * Within an item, message is the only nullable field, so a missing message parses while a
     * missing required key fails.
     */
    data class PaymentStatusItem(
        @Json(name = "paymentId")
        val id: Long,
        @Json(name = "initiatedBy")
        val initiatedBy: PaymentInitiatedBy,
        @Json(name = "leadId")
        val leadId: Long,
        @Json(name = "status")
        val status: ApiPaymentStatus,
        @Json(name = "amount")
        val amountCents: Long,
        @Json(name = "consumerFirstName")
        val firstName: String,
        @Json(name = "consumerLastInitial")
        val lastInitial: String,
        @Json(name = "message")
        val message: String?,
        @Json(name = "createdDateTime")
        val createdDateTime: DateTime
    )

    /**
     * The outer reply gives this metadata a null default, so a reply without it still builds.
     */
    data class PaymentStatusMetaData(
        @Json(name = "returnedCount")
        val returnedCount: Long,
        @Json(name = "totalCount")
        val totalCount: Long
    )
}
