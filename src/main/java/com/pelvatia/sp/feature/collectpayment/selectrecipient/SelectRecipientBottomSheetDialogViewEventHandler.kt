/*
 * Turns the recipient sheet's events into store dispatches: closing, choosing a contact, adding a
 * recipient, and loading or clearing the list. Taps on a card or on the add button first log
 * analytics from the current state, then read the sheet's customerId. Loading is split into a
 * first page and further pages, both built by the actions creator from the same three values in
 * the sheet state.
 */
package com.pelvatia.sp.feature.collectpayment.selectrecipient

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import com.pelvatia.sp.feature.collectpayment.addcustomer.domain.ToAddCustomerScreen
import javax.inject.Inject

/**
 * Every load reads the customer, email and lead the sheet was opened for from the store.
 */
@ApplicationScope
class SelectRecipientBottomSheetDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val selectRecipientBottomSheetDialogActionsCreator: SelectRecipientBottomSheetDialogActionsCreator,
    private val angiPayScreenActionCreator: ANGIPayScreenActionCreator,
    private val analytics: ALAnalytics
) {

    fun onDismiss() {
        store.dispatch(GoBack())
    }

    /**
     * The chosen contact becomes a RecipientLead with no lead id, tied to the sheet's customer,
     * and goes to the invoice confirm dialog.
     */
    fun recipientTapped(contact: Contact) {
        SelectRecipientBottomSheetDialogAnalytics.recipientCardTapped(analytics, store.currentState())
        val customerId = store.currentState().selectRecipientBottomSheetDialogState.customerId
        store.dispatch(
            angiPayScreenActionCreator.toANGIPayApplyInvoiceConfirmDialog(contact.convertContactToRecipientLead(customerId))
        )
    }

    fun addRecipientTapped() {
        SelectRecipientBottomSheetDialogAnalytics.addRecipientTapped(analytics, store.currentState())
        val customerId = store.currentState().selectRecipientBottomSheetDialogState.customerId
        // Opens the add-customer screen in "add_recipient" mode for the sheet's customer. The Long
        // id is passed as Int, and a null id stays null.
        store.dispatch(ToAddCustomerScreen("add_recipient", customerId?.toInt()))
    }

    fun loadRecipients() {
        val state = store.currentState().selectRecipientBottomSheetDialogState
        store.dispatch(
            selectRecipientBottomSheetDialogActionsCreator.getRecipientsFirstResults(state.customerId, state.customerEmail, state.leadId)
        )
    }

    /**
     * Asks for the next page with the same customer, email and lead that the first load used.
     */
    fun endOfScrollReached() {
        val state = store.currentState().selectRecipientBottomSheetDialogState
        store.dispatch(
            selectRecipientBottomSheetDialogActionsCreator.getRecipientsMoreResults(state.customerId, state.customerEmail, state.leadId)
        )
    }

    fun clearRecipients() {
        store.dispatch(selectRecipientBottomSheetDialogActionsCreator.clearRecipients())
    }
}
