/*
 * Holds what SignInView renders. toString is overridden so logging a model prints the email and
 * flags but shows the password input as a fixed mask.
 */
package com.pelvatia.sp.ui.signin

import com.pelvatia.mobile.core.ui.edittext.EditTextState

data class SignInViewModel(
        val emailInput: EditTextState,
        val passwordInput: EditTextState,
        val progressVisibility: Int,
        val signInButtonEnabled: Boolean
        ) {
    override fun toString(): String {
        return "SignInViewModel(emailInput=$emailInput, passwordInput=XXXXXX, progressVisibility=$progressVisibility, signInButtonEnabled=$signInButtonEnabled)"
    }
}
