package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/** The payment request made, and the link the customer pays through. */
data class CreatePaymentRequestResponse(
    val haPaymentUUID: String?,
    val paymentUrl: String?,
    /** The SMS text the gateway prepared for the customer, if any. */
    val sms: String? = null
)
