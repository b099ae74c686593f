/*
 * Reduces actions into the change-password screen state. Navigating to the screen resets
 * everything except the current password to check against. Change-password API actions only set
 * the loading and error flags, through reduceChangePasswordApiCall. Any other action goes to all
 * three edit-text fields, and their validators set the field errors.
 */
package com.pelvatia.sp.ui.changepassword

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.edittext.matches
import com.pelvatia.mobile.core.ui.edittext.password
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.reduceUpdateEditText
import com.pelvatia.mobile.core.ui.edittext.required
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.mobile.ChangePasswordApiCall
import com.pelvatia.sp.data.redux.api.mobile.ChangePasswordError
import com.pelvatia.sp.data.redux.api.mobile.ChangePasswordRequest
import com.pelvatia.sp.data.redux.api.mobile.ChangePasswordSuccess

fun reduceChangePasswordScreenState(state: ChangePasswordScreenState, action: Any): ChangePasswordScreenState {

    return when (action) {
        is ToChangePasswordScreen -> {
            // Fresh state with default inputs and flags, so earlier typing and errors do not carry
            // over.
            ChangePasswordScreenState(
                currentPassword = action.currentPassword
            )
        }

        is ChangePasswordApiCall -> {
            reduceChangePasswordApiCall(state, action)
        }

        else -> {
            // Confirm is compared against the new password text as updated by this action, and is
            // checked again whenever the new password text changes.
            val newPasswordInput = reduceEditTextState(state.newPasswordInput, action,
                required(R.string.required),
                password(R.string.password_invalid)
            )
            // Built once, so the same validators serve both the normal reduce and the forced
            // recheck below.
            val confirmValidators = arrayOf(
                required(R.string.required),
                matches(newPasswordInput.text, R.string.password_do_not_match)
            )
            val confirmPasswordInput = reduceEditTextState(state.confirmPasswordInput, action, *confirmValidators)
            // The current password input is valid only when it matches the currentPassword stored
            // on navigation. If the new password text changed, confirm is re-run with its own
            // text. For example, with confirm "abc1" and new changing from "abc" to "abc1",
            // confirm is re-validated against "abc1".
            state.copy(
                currentPasswordInput = reduceEditTextState(state.currentPasswordInput, action,
                    required(R.string.required),
                    matches(state.currentPassword, R.string.current_password_incorrect)
                ),
                newPasswordInput = newPasswordInput,
                confirmPasswordInput = if (newPasswordInput.text != state.newPasswordInput.text)
                    reduceUpdateEditText(confirmPasswordInput, confirmPasswordInput.text,
                        confirmPasswordInput.forceUpdate, *confirmValidators)
                else confirmPasswordInput
            )
        }
    }
}

/**
 * All three API outcomes copy isLoading and isError straight from the action. Anything else,
 * including other ChangePasswordApiCall subtypes, leaves the state unchanged.
 */
fun reduceChangePasswordApiCall(state: ChangePasswordScreenState, action: Any): ChangePasswordScreenState {
    return when (action) {
        is ChangePasswordRequest -> {
            state.copy(
                isLoading = action.isLoading,
                isError = action.isError
            )
        }
        is ChangePasswordSuccess -> {
            state.copy(
                isLoading = action.isLoading,
                isError = action.isError
            )
        }
        is ChangePasswordError -> {
            state.copy(
                isLoading = action.isLoading,
                isError = action.isError
            )
        }
        else -> {
            state
        }
    }
}
