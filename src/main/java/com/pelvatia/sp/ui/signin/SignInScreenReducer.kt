/*
 * Reduces the sign-in screen state for each dispatched action. ToSignInScreen resets everything to
 * defaults. Any other action is passed to both text inputs and to the loading flag, and the result
 * is built with copy. The email input is checked with required and trimmedEmail, which share one
 * error string. The password input has no validators.
 */
package com.pelvatia.sp.ui.signin

import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.required
import com.pelvatia.mobile.core.ui.edittext.trimmedEmail
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.mobile.LoginFailed
import com.pelvatia.sp.data.redux.api.mobile.LoginRequest
import com.pelvatia.sp.data.redux.api.mobile.LoginSuccess

/**
 * Each field is reduced on its own from the same action, so one action can update input text and
 * loading at once.
 */
fun reduceSignInScreenState(
    state: SignInScreenState,
    action: Any
): SignInScreenState = when (action) {
    is ToSignInScreen -> SignInScreenState()
    else -> state.copy(
        emailInput = reduceEditTextState(
            state.emailInput,
            action,
            required(R.string.sign_in_error_invalid_email),
            trimmedEmail(R.string.sign_in_error_invalid_email)
        ),
        passwordInput = reduceEditTextState(
            state.passwordInput,
            action
        ),
        isLoading = reduceIsLoading(
            state = state.isLoading,
            action = action
        )
    )
}

/**
 * For example, false with LoginRequest gives true. Unrelated later actions keep it true until
 * LoginSuccess or LoginFailed sets it back to false.
 */
fun reduceIsLoading(
    state: Boolean,
    action: Any
): Boolean {
    var isLoading = state
    // Actions that match no branch leave the value unchanged.
    when (action) {
        is LoginRequest -> {
            isLoading = true
        }
        is LoginSuccess,
        is LoginFailed -> {
            isLoading = false
        }
    }
    return isLoading
}
