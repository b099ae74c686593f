/*
 * A sole proprietor's name, email, address and id number for an account token request.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain

data class StripeIndividual(
    val first_name: String,
    val last_name: String,
    val email: String,
    val address: StripeAddress,
    val id_number: String
)
