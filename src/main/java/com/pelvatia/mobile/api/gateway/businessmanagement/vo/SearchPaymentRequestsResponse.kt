/*
 * One page of payment requests with their total count, empty by default.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class SearchPaymentRequestsResponse(
    val payments: List<PaymentRequest> = emptyList(),
    val totalCount: Long = 0
)
