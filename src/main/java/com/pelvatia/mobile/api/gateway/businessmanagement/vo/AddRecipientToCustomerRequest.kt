/*
 * Request body that adds a recipient to a customer of a service provider.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/**
 * spId is required; customerId and every contact and address field may be null.
 */
data class AddRecipientToCustomerRequest(
    val spId: Int,
    val customerId: Int?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val addressLineOne: String?,
    val state: String?,
    val postalCode: String?,
    val city: String?,
    val country: String?
)
