/*
 * Handles the events of the bank account numbers form by dispatching to the store. Starting the
 * screen and cancelling both clear the inputs, and cancelling also leaves. Next validates the
 * three number inputs and starts the agreement-and-token action only when they all pass, reading
 * the state only after validation has been dispatched.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.number.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.core.ui.edittext.isValidInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain.AddBankAccountActionCreator
import com.pelvatia.sp.feature.paymentedit.bankaccount.number.domain.ResetBankAccountFields
import com.pelvatia.sp.ui.web.ToWebScreen
import javax.inject.Inject

@ApplicationScope
class AddBankAccountViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val addBankAccountActionCreator: AddBankAccountActionCreator,
    private val analytics: ALAnalytics
) {

    /** The form starts empty each time the screen opens. */
    fun onScreenStart() {
        store.dispatch(ResetBankAccountFields)
    }

    fun onToolbarCancelTapped() {
        // Cleared before leaving, so the entered numbers do not stay in the shared state after the
        // screen closes.
        store.dispatch(ResetBankAccountFields)
        store.dispatch(GoBack())
    }

    /** With valid numbers, the agreements are signed and the bank account token is requested. */
    fun onNextTapped() {
        // Dispatched before the state is read, so the check below sees whatever this action
        // changed in the three inputs.
        store.dispatch(ValidateInput(AddBankAccountScreen, true))
        val state = store.currentState().addBankAccountScreenState
        // The routing number, account number and confirmation must all pass; if any one fails, no
        // token is requested.
        if (isValidInput(state.routingNumberInput, state.accountNumberInput, state.confirmAccountNumberInput)) {
            store.dispatch(addBankAccountActionCreator.acceptAgreementThenCreateStripeBankAccountToken())
        }
        // Recorded on every tap, whether or not the inputs were valid.
        AddBankAccountScreenAnalytics.onNextTapped(analytics, store.currentState())
    }

    fun onTermsOfServiceTapped(url: String) {
        store.dispatch(ToWebScreen(url, true))
    }
}
