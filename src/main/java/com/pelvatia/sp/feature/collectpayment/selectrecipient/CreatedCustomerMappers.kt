/*
 * Maps the business tools' create-customer and add-recipient responses into app entities that the
 * recipient flow uses.
 */
package com.pelvatia.sp.feature.collectpayment.selectrecipient

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.AddRecipientToCustomerResponse
import com.pelvatia.mobile.api.gateway.businessmanagement.vo.CreateCustomerResponse

/** The customer the business tools created. */
data class CreatedCustomer(val id: Long)

/**
 * Each address part may be null on its own.
 */
data class CreatedRecipientAddress(
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val zip: String?
)

/** The contact added to a customer; a missing address has every part empty. */
data class CreatedRecipient(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val address: CreatedRecipientAddress,
    val phone: String?,
    val email: String?
)

/**
 * Keeps only the id of the created customer.
 */
fun CreateCustomerResponse.toEntity() = CreatedCustomer(id)

/**
 * The safe calls on address make each of the five parts null when the response carries no address,
 * so the entity always has an address object.
 */
fun AddRecipientToCustomerResponse.toEntity() = CreatedRecipient(
    id = id,
    firstName = firstName,
    lastName = lastName,
    address = CreatedRecipientAddress(address?.address1, address?.address2, address?.city, address?.state, address?.zip),
    phone = phone,
    email = email
)
