/*
 * Holds everything the add-customer screen renders: visibility values for the content, progress
 * and optional fields, the state of each input field, and the screen's texts.
 */
package com.pelvatia.sp.feature.collectpayment.addcustomer.ui

import com.pelvatia.mobile.core.ui.edittext.EditTextState

data class AddCustomerViewModel(
    val contentVisibility: Int,
    val progressVisibility: Int,
    val firstNameInput: EditTextState,
    val lastNameInput: EditTextState,
    val emailInput: EditTextState,
    val phoneNumberInput: EditTextState,
    val addressInput: EditTextState,
    val addressLineTwoInput: EditTextState,
    val cityInput: EditTextState,
    val state: EditTextState,
    val zipInput: EditTextState,
    val intent: String,
    val toolbarText: String,
    val addButtonText: String,
    val optionalFieldsVisibility: Int
)
