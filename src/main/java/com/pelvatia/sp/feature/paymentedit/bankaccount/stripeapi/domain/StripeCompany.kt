/*
 * The company part of an account token request: name, phone, structure, address and tax id.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain

data class StripeCompany(
    val name: String,
    val phone: String,
    val structure: StructureType,
    val address: StripeAddress,
    val tax_id: String
)
