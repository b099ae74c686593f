package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/** The service provider's payment settings: its processors and whether it opted out of the fee. */
data class GetPaymentSettingsResponse(
    val processors: List<PaymentProcessor> = emptyList(),
    val isOptedOutOfTwoPointNinePercentFee: Boolean = false
)
