package com.pelvatia.sp.feature.paymentedit.bankaccount.information.ui

import com.pelvatia.mobile.core.ui.edittext.EditTextState

/** The information form as drawn: each input, the hint of the business id and the two step views. */
data class AddBankAccountInformationViewModel(
    val firstNameInput: EditTextState,
    val lastNameInput: EditTextState,
    val businessNameInput: EditTextState,
    val businessAddressInput: EditTextState,
    val businessAddressLineTwoInput: EditTextState,
    val businessAddressCityInput: EditTextState,
    val businessAddressStateInput: EditTextState,
    val businessAddressZipCodeInput: EditTextState,
    val phoneInput: EditTextState,
    val emailInput: EditTextState,
    val businessTypeInput: EditTextState,
    val businessTypeIdInput: EditTextState,
    val businessTypeIdHint: String,
    val bmtVisibility: Int,
    val stepsCountVisibility: Int
)
