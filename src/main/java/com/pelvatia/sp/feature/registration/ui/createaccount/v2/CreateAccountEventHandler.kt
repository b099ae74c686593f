/*
 * Handles the second create-account form by dispatching to the store. Back saves the flow after
 * GoBack, sign-up validates the inputs before creating the user, and the links open sign-in, a web
 * page or the dialer. Each analytics call reads the current state after the dispatch that comes
 * before it.
 */
package com.pelvatia.sp.feature.registration.ui.createaccount.v2

import android.content.res.Resources
import com.google.gson.Gson
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.edittext.RequestFocus
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.core.ui.edittext.isValidInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.registration.domain.BusinessSignUpScreenFieldError
import com.pelvatia.sp.feature.registration.domain.RegistrationActionCreator
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.signin.ToSignInScreen
import com.pelvatia.sp.ui.web.ToWebScreen
import com.pelvatia.sp.util.delayedAction
import javax.inject.Inject

@ApplicationScope
class CreateAccountEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val actions: RegistrationActionCreator,
    private val analytics: ALAnalytics,
    private val resources: Resources,
    private val gson: Gson,
    private val externalIntentOwner: ExternalIntentOwner
) {

    /** Going back keeps what was entered, as the V1 form does. */
    fun tappedBack() {
        store.dispatch(GoBack())
        // The save goes through delayedAction with 200L instead of being dispatched straight after
        // GoBack.
        store.dispatch(delayedAction(actions.saveFlow(), 200L))
    }

    fun tappedReceiveSpecialOffers(receiveSpecialOffers: Boolean) {
        store.dispatch(actions.saveSpecialOffers(receiveSpecialOffers))
    }

    fun tappedSignIn() {
        store.dispatch(ToSignInScreen)
    }

    /** Valid inputs create the user and look for matching businesses; otherwise the errors are logged. */
    fun tappedSignUp() {
        // Dispatched before the inputs are read, so that their validity flags reflect this submit.
        store.dispatch(ValidateInput(CreateAccountScreen))
        CreateAccountScreenAnalytics.onSubmitAccount(analytics, store.currentState())
        val inputs = store.currentState().registrationState.createAccountInputs
        // Each input is a pair of a key and its edit-text state; only the states are checked here.
        if (isValidInput(*inputs.map { it.second }.toTypedArray())) {
            store.dispatch(actions.createUserAndFindMatches())
        } else {
            // Focus goes to the first invalid input in list order: with A valid and B and C
            // invalid, only B gets RequestFocus.
            inputs.map { it.second }.firstOrNull { !it.isInputValid }?.let { store.dispatch(RequestFocus(it.scope, it.viewId)) }
            // Each invalid input becomes one error that pairs its key with its resolved message,
            // and the whole list goes out in one analytics event.
            val errors = inputs.mapNotNull {
                if (!it.second.isInputValid) BusinessSignUpScreenFieldError(it.first, resources.getString(it.second.errorMsgRes)) else null
            }
            CreateAccountScreenAnalytics.onFieldError(analytics, store.currentState(), errors, gson)
        }
    }

    fun tappedShowServiceAgreement() {
        store.dispatch(ToWebScreen(resources.getString(R.string.account_signup_service_provider_url), true))
        CreateAccountScreenAnalytics.onViewUserAgreement(analytics, store.currentState())
    }

    fun onContactPhoneTapped(number: String) {
        externalIntentOwner.openDialer(number)
    }

    fun inputFieldHasFocus(inputField: String) {
        CreateAccountScreenAnalytics.inputFieldHasFocus(analytics, inputField)
    }
}
