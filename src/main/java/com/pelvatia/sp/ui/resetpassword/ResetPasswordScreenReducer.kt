/*
 * Reduces the reset-password screen state. Navigating to the screen resets it to defaults. Any
 * other action goes to the email input's edit-text reducer with required and email-format
 * validators, which both use the same invalid-email message.
 */
package com.pelvatia.sp.ui.resetpassword

import com.pelvatia.mobile.core.ui.edittext.email
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.required
import com.pelvatia.sp.R

fun reduceResetPasswordScreenState(state: ResetPasswordScreenState, action: Any): ResetPasswordScreenState =
        when (action) {
            is ToResetPasswordScreen -> ResetPasswordScreenState()
            else -> state.copy(emailInput = state.emailInput
                    .reduceEditTextState(action,
                            required(R.string.sign_in_error_invalid_email),
                            email(R.string.sign_in_error_invalid_email)))
        }
