/*
 * Turns taps on the create-account screen into store dispatches and analytics calls. Sign-up runs
 * in stages. It dispatches ValidateInput, checks the email entry against a pattern, then checks
 * the validity flag of every input. It dispatches the create-user action only when both checks
 * pass; otherwise it reports field errors and moves focus to an input that failed. All input data
 * comes from the store's current registration state.
 */
package com.pelvatia.sp.feature.registration.ui.createaccount.v1

import android.content.res.Resources
import android.text.TextUtils
import android.util.Patterns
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
import com.pelvatia.sp.ui.signin.ToSignInScreen
import com.pelvatia.sp.ui.web.ToWebScreen
import com.pelvatia.sp.util.delayedAction
import com.google.gson.Gson
import javax.inject.Inject

@ApplicationScope
class CreateAccountEventHandlerV1 @Inject constructor(
    private val store: Store<AppState, Any>,
    private val actions: RegistrationActionCreator,
    private val analytics: ALAnalytics,
    private val resources: Resources,
    private val gson: Gson
) {

    fun tappedBack() {
        store.dispatch(GoBack())
        // Navigation is dispatched first; the save action follows 200 ms later through
        // delayedAction.
        store.dispatch(delayedAction(actions.saveFlow(), 200L))
    }

    fun tappedReceiveSpecialOffers(receiveSpecialOffers: Boolean) {
        with(actions) {
            store.dispatch(saveSpecialOffers(receiveSpecialOffers))
        }
    }

    fun tappedSignIn() {
        store.dispatch(ToSignInScreen)
    }

    fun tappedSignUp() {
        store.dispatch(ValidateInput(CreateAccountScreenV1))
        CreateAccountScreenAnalyticsV1.onSubmitAccount(analytics, store.currentState())
        // Inputs are key/input pairs; first throws NoSuchElementException if no pair has the key
        // "email".
        val emailInput = store.currentState().registrationState.createAccountInputsV1.first { it.first == "email" }
        val hasEmailError = !isValidEmail(emailInput.second.text)
        // An invalid email sends the field-error analytics, requests focus on the email input and
        // returns here, so no account is created.
        if (hasEmailError) {
            val error = BusinessSignUpScreenFieldError(emailInput.first, resources.getString(R.string.account_signup_email_invalid_error))
            CreateAccountScreenAnalyticsV1.onFieldError(analytics, store.currentState(), listOf(error), gson)
            store.dispatch(RequestFocus(emailInput.second.scope, emailInput.second.viewId))
            return
        }

        // areInputsValid also moves focus to the first invalid input before it returns false.
        if (areInputsValid()) {
            store.dispatch(actions.createUserAndFindMatches())
        } else {
            // Builds one field error for each input whose isInputValid is false, using the pair's
            // key and that input's own error string resource.
            val inputErrors = store.currentState().registrationState.createAccountInputsV1.mapNotNull {
                if (!it.second.isInputValid) BusinessSignUpScreenFieldError(
                    it.first,
                    resources.getString(it.second.errorMsgRes)
                ) else null
            }
            CreateAccountScreenAnalyticsV1.onFieldError(analytics, store.currentState(), inputErrors, gson)
        }
    }

    private fun areInputsValid(): Boolean {
        val inputs = store.currentState().registrationState.createAccountInputsV1.map { it.second }.toTypedArray()
        // takeIf keeps the result only when it is false, so the let block moves focus and returns
        // false; a true result becomes null, and the elvis then gives true without any dispatch.
        return isValidInput(*inputs).takeIf { !it }?.let {
            val firstInvalidInput = inputs.firstOrNull { !it.isInputValid }
            firstInvalidInput?.let { store.dispatch(RequestFocus(it.scope, it.viewId)) }
            return it
        } ?: true
    }

    fun tappedShowServiceAgreement(url: String) {
        store.dispatch(ToWebScreen(url, true))
        // The analytics call runs after the web-screen navigation is dispatched and reads the
        // state as it is at that point.
        CreateAccountScreenAnalyticsV1.onViewUserAgreement(analytics, store.currentState())
    }

    fun tappedShowPrivacyPolicy(url: String) {
        store.dispatch(ToWebScreen(url, true))
        CreateAccountScreenAnalyticsV1.onViewPrivacyPolicy(analytics, store.currentState())
    }

    //region util methods
    private fun isValidEmail(email: String) =
        !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    //endregion
}
