package com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain

/** A token Stripe made; for a bank account token, bank_account holds its last four digits. */
data class CreateStripeTokenResponse(
    val id: String,
    val bank_account: StripeBankAccount?
) {
    data class StripeBankAccount(val last4: String?)
}
