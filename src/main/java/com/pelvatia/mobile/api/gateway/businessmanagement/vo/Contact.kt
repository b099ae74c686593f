package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/** One contact of a customer, who may receive payment requests. */
data class Contact(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val phone: String?,
    val email: String?
)
