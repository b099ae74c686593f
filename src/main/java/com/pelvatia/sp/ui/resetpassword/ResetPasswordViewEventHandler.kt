/*
 * Maps the reset-password screen's two taps onto store dispatches: back sends GoBack, and reset
 * sends whatever ResetPasswordActionCreator.resetPassword returns.
 */
package com.pelvatia.sp.ui.resetpassword

import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

/**
 * Application-scoped, so the views share one handler and one store.
 */
@ApplicationScope
class ResetPasswordViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val resetPasswordActionCreator: ResetPasswordActionCreator) {

    fun onGoBackClicked() {
        store.dispatch(GoBack())
    }

    fun onResetButtonClicked() {
        store.dispatch(resetPasswordActionCreator.resetPassword())
    }
}
