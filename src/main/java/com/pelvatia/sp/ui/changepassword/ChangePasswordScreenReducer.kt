package com.pelvatia.sp.ui.changepassword

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.edittext.matches
import com.pelvatia.mobile.core.ui.edittext.password
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.required
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.mobile.ChangePasswordApiCall
import com.pelvatia.sp.data.redux.api.mobile.ChangePasswordError
import com.pelvatia.sp.data.redux.api.mobile.ChangePasswordRequest
import com.pelvatia.sp.data.redux.api.mobile.ChangePasswordSuccess

fun reduceChangePasswordScreenState(state: ChangePasswordScreenState, action: Any): ChangePasswordScreenState {

    return when (action) {
        is ToChangePasswordScreen -> {
            // Entering the screen resets every input and flag to its default and keeps only the
            // password that the current-password field is checked against.
            ChangePasswordScreenState(
                currentPassword = action.currentPassword
            )
        }

        is ChangePasswordApiCall -> {
            // API call actions only update the loading and error flags. They never reach the input
            // reducers.
            reduceChangePasswordApiCall(state, action)
        }

        else -> {
            // Confirm is compared against the new password text from before this action. A change
            // to the new password re-checks confirm only on a later action.
            state.copy(
                currentPasswordInput = reduceEditTextState(state.currentPasswordInput, action,
                    required(R.string.required),
                    matches(state.currentPassword, R.string.current_password_incorrect)
                ),
                newPasswordInput = reduceEditTextState(state.newPasswordInput, action,
                    required(R.string.required),
                    password(R.string.password_invalid)
                ),
                confirmPasswordInput = reduceEditTextState(state.confirmPasswordInput, action,
                    required(R.string.required),
                    matches(state.newPasswordInput.text, R.string.password_do_not_match)
                )
            )
        }
    }
}

/**
 * Each API action supplies its own flags. Any other ChangePasswordApiCall leaves the state as it
 * is.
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
