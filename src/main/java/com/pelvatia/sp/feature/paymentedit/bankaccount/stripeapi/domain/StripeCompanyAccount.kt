package com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain

/** A company's payout account; tos_shown_and_accepted is "true" once the SP has agreed to the terms. */
data class StripeCompanyAccount(
    val business_type: BusinessType,
    val company: StripeCompany,
    val tos_shown_and_accepted: String
)
