/*
 * The customer that a payment request is sent to.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

/**
 * Every field is nullable, so the ids and the name, phone and email may each be left out.
 */
data class PaymentRequestCustomer(
    val alUserId: Long?,
    val mhdContactId: Long?,
    val firstName: String?,
    val lastName: String?,
    val mobilePhoneNumber: String?,
    val email: String?
)
