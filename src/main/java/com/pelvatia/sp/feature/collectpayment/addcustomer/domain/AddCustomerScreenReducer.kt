/*
 * Navigation to the screen resets the whole form to defaults, carrying the new intent and customer
 * id. Request and error actions toggle the loading flag. Every other action goes to each field's
 * edit-text reducer along with that field's validators.
 */
package com.pelvatia.sp.feature.collectpayment.addcustomer.domain

import com.pelvatia.mobile.core.ui.edittext.email
import com.pelvatia.mobile.core.ui.edittext.fiveDigitZipCode
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.required
import com.pelvatia.mobile.core.ui.edittext.tenDigitPhoneNumber
import com.pelvatia.sp.R

/**
 * Names, email and phone are always required; the address fields only where the intent shows
 * them (every intent but "add_customer_pfa").
 */
fun reduceAddCustomerScreenState(state: AddCustomerScreenState, action: Any): AddCustomerScreenState {
    return when (action) {
        is ToAddCustomerScreen -> AddCustomerScreenState(intent = action.intent, customerId = action.customerId)
        is AddCustomerRequest -> state.copy(addCustomerLoading = true)
        is AddCustomerError -> state.copy(addCustomerLoading = false)
        else -> {
            // A null intent, as before any navigation, still counts as requiring the address,
            // because null differs from "add_customer_pfa".
            val addressRequired = state.intent != "add_customer_pfa"
            // Under "add_customer_pfa" these arrays are empty, so the spread passes no validators.
            val addressValidators = if (addressRequired) arrayOf(required(R.string.required)) else emptyArray()
            // The zip gets the required rule and the five-digit rule in that order, or neither
            // under "add_customer_pfa".
            val zipValidators = if (addressRequired) arrayOf(required(R.string.required), fiveDigitZipCode(R.string.invalid_zip_code)) else emptyArray()
            // Every input is handed the same action. Address line two gets no validator for any
            // intent.
            state.copy(
                firstNameInput = reduceEditTextState(state.firstNameInput, action, required(R.string.error_invalid_first_name)),
                lastNameInput = reduceEditTextState(state.lastNameInput, action, required(R.string.error_invalid_last_name)),
                emailInput = reduceEditTextState(state.emailInput, action, email(R.string.sign_in_error_invalid_email)),
                phoneNumberInput = reduceEditTextState(state.phoneNumberInput, action, tenDigitPhoneNumber(R.string.error_invalid_phone)),
                addressInput = reduceEditTextState(state.addressInput, action, *addressValidators),
                addressLineTwoInput = reduceEditTextState(state.addressLineTwoInput, action),
                cityInput = reduceEditTextState(state.cityInput, action, *addressValidators),
                state = reduceEditTextState(state.state, action, *addressValidators),
                zipInput = reduceEditTextState(state.zipInput, action, *zipValidators)
            )
        }
    }
}
