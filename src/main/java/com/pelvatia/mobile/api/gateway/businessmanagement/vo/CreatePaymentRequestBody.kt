/*
 * Request body of a payment request, with its customer nested as a PaymentRequestCustomer.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/**
 * requestAmount and customer are the only required fields.
 */
data class CreatePaymentRequestBody(
    val requestAmount: Int,
    val categoryName: String?,
    val paymentType: String?,
    val paymentNote: String?,
    val invoiceId: Long?,
    val customer: PaymentRequestCustomer,
    val leadId: Long?
)
