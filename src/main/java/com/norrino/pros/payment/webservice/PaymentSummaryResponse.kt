/*
 * Moshi-mapped summary reply that groups payments into sent requests, received payments, bank
 * transfers in progress and unclaimed payments, each group next to a total. Every group list uses
 * the nested Payment type, so one shape covers entries with or without a uuid, service, dates or
 * failure flag.
 */
package com.norrino.pros.payment.webservice

import com.squareup.moshi.Json

import org.joda.time.DateTime

data class PaymentSummaryResponse(
    @Json(name = "totalAmount")
    val totalAmount: Long,
    @Json(name = "requestSent")
    val requestsSent: List<Payment>,
    @Json(name = "paymentReceived")
    val paymentsReceived: List<Payment>,

    @Json(name = "totalRequests")
    val totalRequests: Long,
    @Json(name = "totalPayments")
    val totalPayments: Long,

    @Json(name = "transferringBank")
    val transferringBank: List<Payment>,
    @Json(name = "totalInTransit")
    val totalInTransit: Long,

    @Json(name = "unclaimed")
    val unclaimedPayments: List<Payment>,
    @Json(name = "totalUnclaimed")
    val totalUnclaimed: Int
) {

    /**
     * Within a Payment, customerName and amount are the only non-nullable fields.
     */
    data class Payment(
        @Json(name = "paymentUuid")
        val paymentUuid: String?,
        @Json(name = "name")
        val customerName: String,
        @Json(name = "service")
        val serviceName: String?,
        @Json(name = "paidDate")
        val paidDate: DateTime?,
        @Json(name = "requestDate")
        val requestDate: DateTime?,
        @Json(name = "paymentAmount")
        val amount: Long,
        @Json(name = "isFailed")
        val isFailed: Boolean?

    )
}
