package com.pelvatia.mobile.api.gateway.businessmanagement.vo

import org.threeten.bp.ZonedDateTime

/** One payment request a service provider sent. */
data class PaymentRequest(
    val haPaymentUUID: String?,
    val amount: Long,
    val status: String?,
    val customerFirstName: String?,
    val customerLastName: String?,
    val categoryName: String?,
    val paymentType: String?,
    val createdDate: ZonedDateTime?,
    val invoiceId: Long?
)
