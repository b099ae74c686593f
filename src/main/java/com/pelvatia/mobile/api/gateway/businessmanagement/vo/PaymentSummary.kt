package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/** One payment or payment request of the payments hub; paymentAmount is in cents. */
data class PaymentSummary(
    val name: String?,
    val requestDate: String?,
    val paidDate: String?,
    val isFailed: Boolean,
    val paymentAmount: Long,
    val haPaymentUUID: String?
)
