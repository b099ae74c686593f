/*
 * Handles the registration error screen's taps. Each tap except the toolbar arrow is logged with
 * the current state before its action is dispatched, whether that action goes back, calls the
 * error phone number or signs out.
 */
package com.pelvatia.sp.feature.registration.ui.genericerror

import android.content.Context
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.registration.domain.RegistrationActionCreator
import com.pelvatia.sp.ui.signin.SignInScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class RegistrationErrorEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val actions: RegistrationActionCreator,
    private val signInScreenActionCreator: SignInScreenActionCreator,
    private val analytics: ALAnalytics
) {

    /**
     * Leaves without logging, unlike backButtonTapped.
     */
    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    fun backButtonTapped() {
        RegistrationErrorScreenAnalytics.backButtonTapped(analytics, store.currentState())
        store.dispatch(GoBack())
    }

    /**
     * The context is passed on to the action creator, which builds the dispatched call action from
     * it.
     */
    fun phoneNumberTapped(context: Context) {
        RegistrationErrorScreenAnalytics.phoneNumberTapped(analytics, store.currentState())
        store.dispatch(actions.callErrorPhoneNumber(context))
    }

    /**
     * Sign-out comes from the sign-in screen's action creator, not the registration one.
     */
    fun signOutTapped() {
        RegistrationErrorScreenAnalytics.signOutTapped(analytics, store.currentState())
        store.dispatch(signInScreenActionCreator.signOut())
    }
}
