package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/** A payment processor the service provider has set up; one of them is primary. */
data class PaymentProcessor(
    val name: String,
    val primary: Boolean,
    val angiPayProviderId: Long? = null,
    val bankAccountLast4Digits: String? = null
)
