/*
 * Holds the sign-in form's state: email and password EditTextState objects, each tied to
 * SignInScreen and a view id, plus a loading flag. The reducer rebuilds this state from these
 * defaults on reset.
 */
package com.pelvatia.sp.ui.signin

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R

data class SignInScreenState(
    val emailInput: EditTextState = EditTextState(SignInScreen, R.id.email_input),
    val passwordInput: EditTextState = EditTextState(SignInScreen, R.id.password_input),
    val isLoading: Boolean = false
) {

    // The password is masked so it never appears in printed state.
    override fun toString(): String {
        // Only the password is hidden; emailInput is still printed in full.
        return "SignInScreenState(" +
            "emailInput=$emailInput, " +
            "passwordInput=XXXXX, " +
            "isLoading=$isLoading" +
            ")"
    }
}
