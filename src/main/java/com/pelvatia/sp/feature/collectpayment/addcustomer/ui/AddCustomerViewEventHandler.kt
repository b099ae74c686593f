/*
 * Turns the add-customer form's taps into store actions. Back goes back. The add button validates
 * every input through the store, then either reports field errors to analytics or builds a
 * Customer or Recipient from the input texts and dispatches the matching action creator's result.
 */
package com.pelvatia.sp.feature.collectpayment.addcustomer.ui

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.core.ui.edittext.isValidInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import com.pelvatia.sp.feature.collectpayment.addcustomer.domain.AddCustomerScreenActionCreator
import com.pelvatia.sp.feature.collectpayment.addcustomer.domain.Customer
import com.pelvatia.sp.feature.collectpayment.addcustomer.domain.Recipient
import com.google.gson.Gson
import javax.inject.Inject

@ApplicationScope
class AddCustomerViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics,
    private val resources: Resources,
    private val gson: Gson,
    private val addCustomerScreenActionCreator: AddCustomerScreenActionCreator,
    @Suppress("unused") private val angiPayScreenActionCreator: ANGIPayScreenActionCreator
) {

    fun onBackTapped() {
        store.dispatch(GoBack())
    }

    /**
     * Validates the form first; with every input valid, the customer (or, for "add_recipient", the
     * customer's new recipient) is created, else the field errors are reported.
     */
    fun onAddCustomerTapped(intent: String) {
        // Logged with the intent before validation, so each tap is counted whether the form is
        // valid or not.
        AddCustomerScreenAnalytics.onAddCustomerTapped(analytics, store.currentState(), intent)
        // Dispatched first, so the input states read below carry fresh validation results.
        store.dispatch(ValidateInput(AddCustomerScreen, revalidate = true))

        // The state is read again after validation. The state passed to analytics above comes from
        // before the ValidateInput dispatch.
        val state = store.currentState()
        val screenState = state.addCustomerScreenState
        // The labels are what the field-error analytics receive. The address inputs are listed for
        // every intent, and under "add_customer_pfa" the reducer gives them no validators.
        val inputs = mapOf(
            "first name" to screenState.firstNameInput,
            "last name" to screenState.lastNameInput,
            "email" to screenState.emailInput,
            "phone" to screenState.phoneNumberInput,
            "address" to screenState.addressInput,
            "address line two" to screenState.addressLineTwoInput,
            "city" to screenState.cityInput,
            "state" to screenState.state,
            "zip" to screenState.zipInput
        )
        // mapOf keeps insertion order, so focus goes to the first failing field in order from
        // first name to zip.
        if (!isValidInput(*inputs.values.toTypedArray(), focusFirstInvalidField = true)) {
            AddCustomerScreenAnalytics.onFieldErrors(analytics, state, resources, gson, inputs, intent = intent)
            return
        }

        // Without an SP id in the session, nothing further happens once validation has passed.
        val spId = state.session.sp?.id?.toInt() ?: return
        // Keeps only the digits, so "(555) 010-0199" becomes "5550100199".
        val phoneDigits = screenState.phoneNumberInput.text.filter { it.isDigit() }
        // Blank lines are dropped and the rest are joined with a space, so "12 Main St" and "Apt
        // 4" give "12 Main St Apt 4", and a blank second line gives only the first line.
        val addressLineOne = listOf(screenState.addressInput.text, screenState.addressLineTwoInput.text)
            .filter { it.isNotBlank() }
            .joinToString(" ")
        // Only "add_recipient" builds a Recipient, whose customerId may be null. Any other intent
        // creates a Customer.
        if (intent == "add_recipient") {
            // Names and email are trimmed, while city, state and zip are sent as typed.
            store.dispatch(
                addCustomerScreenActionCreator.addRecipientToCustomer(
                    Recipient(
                        spId = spId,
                        customerId = screenState.customerId,
                        firstName = screenState.firstNameInput.text.trim(),
                        lastName = screenState.lastNameInput.text.trim(),
                        email = screenState.emailInput.text.trim(),
                        phoneNumber = phoneDigits,
                        addressLineOne = addressLineOne,
                        state = screenState.state.text,
                        postalCode = screenState.zipInput.text,
                        city = screenState.cityInput.text,
                        country = COUNTRY
                    )
                )
            )
        } else {
            store.dispatch(
                addCustomerScreenActionCreator.addCustomer(
                    Customer(
                        spId = spId,
                        firstName = screenState.firstNameInput.text.trim(),
                        lastName = screenState.lastNameInput.text.trim(),
                        email = screenState.emailInput.text.trim(),
                        phoneNumber = phoneDigits,
                        addressLineOne = addressLineOne,
                        state = screenState.state.text,
                        postalCode = screenState.zipInput.text,
                        city = screenState.cityInput.text,
                        country = COUNTRY
                    )
                )
            )
        }
    }

    private companion object {
        /**
         * Every Customer and Recipient built here is sent with this country code.
         */
        const val COUNTRY = "US"
    }
}
