package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/** The payments hub: received payments, sent requests and unclaimed ones, with their totals. */
data class GetPaymentsSummaryByProResponse(
    val paymentsReceived: List<PaymentSummary> = emptyList(),
    val requestsSent: List<PaymentSummary> = emptyList(),
    val unclaimed: List<PaymentSummary> = emptyList(),
    val totalAmount: Long = 0,
    val totalRequests: Long = 0,
    val totalPayments: Long = 0,
    val totalUnclaimed: Long = 0
)
