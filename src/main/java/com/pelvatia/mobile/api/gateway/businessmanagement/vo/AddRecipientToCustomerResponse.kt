package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/** The recipient (contact) added to the customer. */
data class AddRecipientToCustomerResponse(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val address: RecipientAddress?,
    val phone: String?,
    val email: String?
)
