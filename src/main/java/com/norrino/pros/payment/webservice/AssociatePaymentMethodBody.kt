package com.norrino.pros.payment.webservice

/**
 * Body that ties the pro's Stripe tokens (payout card or bank, and account) and business details
 * to the pro's payment account.
 */
data class AssociatePaymentMethodBody(
    val paymentMethod: PaymentMethodInfo,
    val paymentMethodBusinessInfo: PaymentMethodBusinessInfo
) {
    data class PaymentMethodInfo(
        val debitCardToken: String?,
        val bankToken: String?,
        val accountToken: String,
        val businessDescription: String
    )

    data class PaymentMethodBusinessInfo(
        val entityId: Long,
        val firstName: String,
        val lastName: String,
        val contactNumber: String,
        val email: String,
        val businessName: String?,
        val address: PaymentMethodBusinessInfoAddress
    ) {
        data class PaymentMethodBusinessInfoAddress(
            val line1: String,
            val line2: String?,
            val city: String,
            val state: String,
            val zip: String
        )
    }
}
