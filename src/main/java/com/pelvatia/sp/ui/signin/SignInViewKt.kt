package com.pelvatia.sp.ui.signin

import android.view.View
import com.pelvatia.sp.data.redux.AppState

/**
 * Builds the view model from AppState. Progress is VISIBLE only while loading, and the button is
 * enabled only when not loading and both inputs hold text; for example, an empty password disables
 * it.
 */
fun toSignInViewModel(state: AppState): SignInViewModel {
    val screen = state.signInScreen
    return SignInViewModel(
            emailInput = screen.emailInput,
            passwordInput = screen.passwordInput,
            progressVisibility = if (screen.isLoading) View.VISIBLE else View.GONE,
            signInButtonEnabled = !screen.isLoading
                && screen.passwordInput.text.isNotEmpty()
                && screen.emailInput.text.isNotEmpty())
}
