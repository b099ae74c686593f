package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/**
 * Only the four id fields and transactionId may be null.
 */
data class SavePaymentRequest(
        val paymentType: String,
        val locationId: String,
        val invoiceId: Long?,
        val quoteId: Long?,
        val leadId: Long?,
        val customerId: Long?,
        val transactionId: String?,
        val paymentCreatedDate: String,
        val paymentAmount: Long
)
