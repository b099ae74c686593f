/*
 * Holds the add-customer form: the intent and customer id set on navigation, a loading flag, and
 * one EditTextState per field, each keyed by AddCustomerScreen and its input's view id.
 */
package com.pelvatia.sp.feature.collectpayment.addcustomer.domain

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.collectpayment.addcustomer.ui.AddCustomerScreen

/**
 * Every field has a default, so AddCustomerScreenState(intent, customerId), as the reducer builds
 * it, is a blank form. The address state input is the field named state.
 */
data class AddCustomerScreenState(
    val intent: String? = null,
    val customerId: Int? = null,
    val addCustomerLoading: Boolean = false,
    val firstNameInput: EditTextState = EditTextState(AddCustomerScreen, R.id.angi_pay_add_customer_first_name_input),
    val lastNameInput: EditTextState = EditTextState(AddCustomerScreen, R.id.angi_pay_add_customer_last_name_input),
    val emailInput: EditTextState = EditTextState(AddCustomerScreen, R.id.angi_pay_add_customer_email_input),
    val phoneNumberInput: EditTextState = EditTextState(AddCustomerScreen, R.id.angi_pay_add_customer_phone_input),
    val addressInput: EditTextState = EditTextState(AddCustomerScreen, R.id.angi_pay_add_customer_address_input),
    val addressLineTwoInput: EditTextState = EditTextState(AddCustomerScreen, R.id.angi_pay_add_customer_address_line_two_input),
    val cityInput: EditTextState = EditTextState(AddCustomerScreen, R.id.angi_pay_add_customer_city_input),
    val state: EditTextState = EditTextState(AddCustomerScreen, R.id.angi_pay_add_customer_state_input),
    val zipInput: EditTextState = EditTextState(AddCustomerScreen, R.id.angi_pay_add_customer_zip_input)
)
