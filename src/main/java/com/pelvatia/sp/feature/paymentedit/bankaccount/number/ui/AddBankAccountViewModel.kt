package com.pelvatia.sp.feature.paymentedit.bankaccount.number.ui

import com.pelvatia.mobile.core.ui.edittext.EditTextState

/** The bank account numbers form and its step views. */
data class AddBankAccountViewModel(
    val routingNumberInput: EditTextState,
    val accountNumberInput: EditTextState,
    val confirmAccountNumberInput: EditTextState,
    val bmtVisibility: Int,
    val stepsCountVisibility: Int,
    val progressBarVisibility: Int
)
