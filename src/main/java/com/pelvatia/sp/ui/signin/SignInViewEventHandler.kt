/*
 * Turns sign-in screen taps into store dispatches. signInTapped first records analytics, then
 * dispatches ValidateInput for SignInScreen before the action built by
 * screenActionCreator.signIn(), so validation is dispatched first. The forgot-password and close
 * taps each dispatch a single navigation action.
 */
package com.pelvatia.sp.ui.signin

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.resetpassword.ToResetPasswordScreen
import javax.inject.Inject

@ApplicationScope
class SignInViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val screenActionCreator: SignInScreenActionCreator,
        private val analytics: ALAnalytics) {

    fun signInTapped() {
        SignInScreenAnalytics.signInTapped(analytics)
        store.dispatch(ValidateInput(SignInScreen))
        store.dispatch(screenActionCreator.signIn())
    }

    fun forgotPasswordTapped() {
        store.dispatch(ToResetPasswordScreen)
    }

    fun closeTapped() {
        store.dispatch(GoBack())
    }
}
