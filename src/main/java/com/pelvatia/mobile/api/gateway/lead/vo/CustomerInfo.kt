/*
 * A customer's user id, name, email, phone and optional postal address.
 */
package com.pelvatia.mobile.api.gateway.lead.vo

data class CustomerInfo(
    val userId: Long,
    val firstName: String?,
    val lastName: String?,
    val emailAddress: String?,
    val phoneNumber: String?,
    val address: Address?
)
