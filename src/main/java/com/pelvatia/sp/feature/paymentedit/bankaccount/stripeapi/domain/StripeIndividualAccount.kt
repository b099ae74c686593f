package com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain

/** A sole proprietor's payout account; tos_shown_and_accepted is "true" once the SP has agreed to the terms. */
data class StripeIndividualAccount(
    val business_type: BusinessType,
    val individual: StripeIndividual,
    val tos_shown_and_accepted: String
)
