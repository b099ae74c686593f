package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/** A payment request with the invoice it pays, if any. */
data class GetPaymentRequestDetailResponse(
    val payment: PaymentRequest?,
    val invoice: Invoice?
)
