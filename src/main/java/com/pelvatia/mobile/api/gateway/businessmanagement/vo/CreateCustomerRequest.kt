/*
 * Request body that creates a customer for a service provider.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/**
 * Only spId is required; names, contact details and address may each be null.
 */
data class CreateCustomerRequest(
    val spId: Int,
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
