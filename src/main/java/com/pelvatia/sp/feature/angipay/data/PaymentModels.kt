package com.pelvatia.sp.feature.angipay.data

import org.threeten.bp.ZonedDateTime

/** The customer a payment request was sent to. */
data class PaymentCustomer(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?
)

/** One payment request in the payments or unpaid-requests list; requestAmount is in cents. */
data class PaymentDetails(
    val haPaymentUUID: String?,
    val customer: PaymentCustomer,
    val requestDateTime: ZonedDateTime,
    val status: String?,
    val requestAmount: Long
)

/** One row of the hub's summary lists; paymentAmount is in cents. */
data class PaymentSummaryDetail(
    val haPaymentUUID: String?,
    val name: String?,
    val requestDate: ZonedDateTime?,
    val paidDate: ZonedDateTime?,
    val isFailed: Boolean?,
    val paymentAmount: Long?
)

/** The hub's totals (amounts in cents) and its summary lists. */
data class PaymentsSummaryResponse(
    val totalAmount: Long,
    val totalRequests: Long,
    val totalPayments: Long,
    val totalUnclaimed: Long,
    val paymentsReceived: List<PaymentSummaryDetail>,
    val requestsSent: List<PaymentSummaryDetail>,
    val unclaimed: List<PaymentSummaryDetail>
)

/** One page of payment requests. */
data class SearchPaymentRequestsResponse(val payments: List<PaymentDetails>)

/** The invoice a payment request was applied to; balance is in cents. */
data class PaymentInvoice(
    val createdDateTime: ZonedDateTime?,
    val status: String?,
    val invoiceNumber: String?,
    val balance: Long?
)

/** A payment request with its customer and invoice; amounts are in cents. */
data class GetPaymentRequestDetailResult(
    val haPaymentUUID: String?,
    val status: String?,
    val requestDateTime: ZonedDateTime?,
    val chargedDateTime: ZonedDateTime?,
    val payoutAmount: Long?,
    val categoryName: String?,
    val paymentType: String?,
    val paymentNote: String?,
    val customer: PaymentCustomer?,
    val invoice: PaymentInvoice?
)

/** An invoice's details as the request form fills itself from them. */
data class InvoiceDetailsResult(
    val id: Long,
    val identifier: Identifier,
    val status: String?,
    val createdDate: ZonedDateTime?,
    val customer: Customer,
    val bill: Bill
) {
    data class Identifier(val number: String?)

    data class Customer(val id: Long?, val alId: Long?)

    data class Bill(val balanceDue: Money)

    /** amount is in dollars. */
    data class Money(val amount: Double)
}
