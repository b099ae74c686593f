/*
 * Builds the change-password view model from AppState: the three field states pass through
 * unchanged, and the loading flag becomes the progress visibility.
 */
package com.pelvatia.sp.ui.changepassword

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

data class ChangePasswordViewModel(
    val currentPasswordInput: EditTextState,
    val newPasswordInput: EditTextState,
    val confirmPasswordInput: EditTextState,
    val progressVisibility: Int
) {
    companion object {
        /**
         * with(...) reads all four values from a single changePasswordScreenState taken from the
         * given state.
         */
        fun fromState(state: AppState): ChangePasswordViewModel = with(state.changePasswordScreenState) {
            ChangePasswordViewModel(
                currentPasswordInput = currentPasswordInput,
                newPasswordInput = newPasswordInput,
                confirmPasswordInput = confirmPasswordInput,
                progressVisibility = visibleIfTrue(isLoading)
            )
        }
    }
}
