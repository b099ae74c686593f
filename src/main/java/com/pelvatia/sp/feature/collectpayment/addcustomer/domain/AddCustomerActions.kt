package com.pelvatia.sp.feature.collectpayment.addcustomer.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.collectpayment.addcustomer.ui.AddCustomerScreen

/**
 * intent is "add_customer", "add_customer_pfa" or "add_recipient"; customerId names the customer a
 * new recipient is added to.
 */
data class ToAddCustomerScreen(
    val intent: String,
    val customerId: Int? = null
) : NavigateTo(AddCustomerScreen)

object AddCustomerRequest

object AddCustomerError

/**
 * The new customer as the gateway's createCustomer takes it.
 */
data class Customer(
    val spId: Int,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val addressLineOne: String,
    val state: String,
    val postalCode: String,
    val city: String,
    val country: String
)

/**
 * A new contact of an existing customer, as the gateway's addRecipientToCustomer takes it.
 */
data class Recipient(
    val spId: Int,
    val customerId: Int?,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val addressLineOne: String,
    val state: String,
    val postalCode: String,
    val city: String,
    val country: String
)
