package com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain

/** An address as the Stripe token API takes it; the field names are its form keys. */
data class StripeAddress(
    val line1: String,
    val line2: String,
    val city: String,
    val state: String,
    val postal_code: String,
    val country: String
)
