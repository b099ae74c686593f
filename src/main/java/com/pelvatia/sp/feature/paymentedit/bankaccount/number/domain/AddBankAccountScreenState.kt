/*
 * Holds the add-bank-account screen state. It has an entry value set by navigation, a loading flag
 * driven by payment-processor actions, and three EditTextState fields. Each field is bound to
 * AddBankAccountScreen and its own view id.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.ui.AddBankAccountScreen

data class AddBankAccountScreenState(
    val entry: String? = "",
    val isLoading: Boolean = false,
    val routingNumberInput: EditTextState = EditTextState(
        AddBankAccountScreen,
        R.id.add_bank_account_routing_number_input
    ),
    val accountNumberInput: EditTextState = EditTextState(
        AddBankAccountScreen,
        R.id.add_bank_account_account_number_input
    ),
    val confirmAccountNumberInput: EditTextState = EditTextState(
        AddBankAccountScreen,
        R.id.add_bank_account_confirm_account_number_input
    )
)
