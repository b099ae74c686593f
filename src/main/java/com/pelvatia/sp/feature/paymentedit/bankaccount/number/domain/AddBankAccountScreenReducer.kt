/*
 * Turns actions into AddBankAccountScreenState. Navigating to the screen replaces the whole state
 * with the new entry. A reset clears the three fields and the loading flag but keeps entry. The
 * payment-processor request, success and error actions only switch isLoading on or off. Every
 * other action goes to the field reducer, which applies it to each EditTextState with that field's
 * validators.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain

import androidx.annotation.StringRes
import com.pelvatia.mobile.core.ui.edittext.Validator
import com.pelvatia.mobile.core.ui.edittext.matches
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.required
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.session.PaymentProcessorsSuccess
import com.pelvatia.sp.data.redux.session.SetPaymentProcessorsError
import com.pelvatia.sp.data.redux.session.SetPaymentProcessorsRequest

/**
 * Each branch returns a new state. Unmatched actions go to the field reducer, so edit-text actions
 * reach all three inputs.
 */
internal fun reduceAddBankAccountScreenState(
    state: AddBankAccountScreenState,
    action: Any
) = when (action) {
    is ToAddBankAccountScreen -> {
        AddBankAccountScreenState(entry = action.entry)
    }
    is ResetBankAccountFields -> {
        // The reset starts from a default state, so field contents and isLoading are dropped while
        // entry is kept. The reset action itself still passes through the field reducers.
        reduceAddBankAccountEditTextInputState(
            action = action,
            state = AddBankAccountScreenState(entry = state.entry)
        )
    }
    is SetPaymentProcessorsRequest -> {
        // isLoading stays true until a payment-processor success or error action arrives.
        state.copy(isLoading = true)
    }
    is PaymentProcessorsSuccess -> {
        state.copy(isLoading = false)
    }
    is SetPaymentProcessorsError -> {
        state.copy(isLoading = false)
    }
    else -> {
        reduceAddBankAccountEditTextInputState(
            action = action,
            state = state
        )
    }
}

/**
 * Validators follow the action in order. The routing number needs a value and nine digits, the
 * account number only needs a value, and the confirmation needs a value equal to the account
 * number text as it stood before this action.
 */
internal fun reduceAddBankAccountEditTextInputState(
    action: Any,
    state: AddBankAccountScreenState
) = state.copy(
    routingNumberInput = reduceEditTextState(
        state = state.routingNumberInput.copy(
            text = state.routingNumberInput.text
        ),
        action = action,
        required(R.string.payment_settings_add_bank_account_routing_number_required),
        nineDigitNumber(R.string.payment_settings_add_bank_account_routing_number_nine_digits)
    ),
    accountNumberInput = reduceEditTextState(
        state = state.accountNumberInput.copy(
            text = state.accountNumberInput.text
        ),
        action = action,
        required(R.string.payment_settings_add_bank_account_account_number_required)
    ),
    confirmAccountNumberInput = reduceEditTextState(
        state = state.confirmAccountNumberInput.copy(
            text = state.confirmAccountNumberInput.text
        ),
        action = action,
        required(R.string.payment_settings_add_bank_account_confirm_account_number_required),
        matches(
            expected = state.accountNumberInput.text,
            errorMsgRes = R.string.payment_settings_add_bank_account_account_number_matches
        )
    )
)

// Valid when exactly nine digits remain after stripping every non-digit character.
fun nineDigitNumber(@StringRes errorMsgRes: Int): Validator {
    // For example, "021-000-021" strips to "021000021", which has nine digits and passes, while
    // "12 345" strips to five digits and fails.
    return Validator(func = {
        Regex("[^\\d]").replace(it, "").length == 9
    }, errorMsgRes = errorMsgRes)
}
