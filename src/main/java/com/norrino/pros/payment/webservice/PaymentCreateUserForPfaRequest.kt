package com.norrino.pros.payment.webservice

/**
 * Body that creates a pay-for-all client for a customer who is not yet one (see CreateNonHaUser).
 */
data class PaymentCreateUserForPfaRequest(
    val firstName: String,
    val lastName: String,
    val email: String,
    val isHaClient: Boolean
)
