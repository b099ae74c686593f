package com.pelvatia.sp.feature.collectpayment.selectcustomer

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.angipay.domain.ANGIPayScreenActionCreator
import com.pelvatia.sp.feature.collectpayment.addcustomer.domain.ToAddCustomerScreen
import com.pelvatia.sp.feature.collectpayment.selectrecipient.convertContactInfoToRecipientLead
import com.pelvatia.sp.util.delayedAction
import javax.inject.Inject

/**
 * Turns select-customer screen events into store dispatches and analytics calls. It keeps no state
 * of its own and reads everything from store.currentState() when each event arrives.
 */
@ApplicationScope @Suppress("TooManyFunctions")
class SelectCustomerViewEventHandler @Inject constructor (
    private val store: Store<AppState, Any>,
    private val selectCustomerScreenActionsCreator: SelectCustomerScreenActionsCreator,
    private val angiPayScreenActionCreator: ANGIPayScreenActionCreator,
    private val analytics: ALAnalytics
) {

    /**
     * Handles screen start events. Sets the primary payment processor and navigates back
     * when the ANGIPay processor is not selected and the SP is not an advertiser with BMT enabled.
     */
    fun onScreenStart() {
        val angiPayProcessorSelected = store.currentState().paymentEditScreenState.angiPayProcessorSelected
        // A session with no sp counts as a non-advertiser, so the advertiser-and-BMT exemption
        // below needs an sp to be present.
        val isPfaSp = store.currentState().session.sp?.isAdvertiser ?: false
        val isBmtEnabledForSp = store.currentState().session.isBmtEnabled
        // Advertisers with BMT enabled stay on this screen even when no ANGIPay processor is
        // selected. Anyone else without a selected processor has the primary processor set, and
        // leaves the screen if that fails.
        if (!angiPayProcessorSelected && !(isPfaSp && isBmtEnabledForSp)) {
            store.dispatch(angiPayScreenActionCreator
                .setSpPrimaryPaymentProcessor(onErrorAction = GoBack()))
        }
    }

    /**
     * Handles back arrow tap events.
     */
    fun backArrowTapped() {
        store.dispatch(GoBack())
    }

    /**
     * Handles Add Customer button tap events and dispatches the add customer screen navigation action.
     */
    fun addCustomerTapped() {
        // The key passed here depends only on the BMT flag; the advertiser flag used by the card
        // taps is not checked.
        if (!store.currentState().session.isBmtEnabled) {
            store.dispatch(ToAddCustomerScreen("add_customer_pfa"))
        } else {
            store.dispatch(ToAddCustomerScreen("add_customer"))
        }
        // Analytics run after the navigation dispatch, so the state they read already includes any
        // changes from that dispatch.
        SelectCustomerScreenAnalytics.addCustomerTapped(analytics, store.currentState())
    }

    /**
     * Handles search field change events and dispatches the event to search customers.
     */
    fun searchFieldChanged() {
        // Analytics read the state before the search action is dispatched, so the event reflects
        // the state from before the new search.
        SelectCustomerScreenAnalytics.customerSearched(analytics, store.currentState())
        store.dispatch(selectCustomerScreenActionsCreator.searchCustomersFirstResults())
    }

    /**
     * Handles end of search results scroll events and dispatches the event to load more search results.
     */
    fun endOfSearchResultsReached() {
        store.dispatch(selectCustomerScreenActionsCreator.searchCustomersMoreResults())
    }

    /**
     * Handles first three leads error retry button taps and dispatches the event to load the first three leads again.
     */
    fun onRetryLoadFirstThreeLeadsTapped() {
        store.dispatch(selectCustomerScreenActionsCreator.loadFirstThreeLeads())
    }

    /**
     * Handles customer lead card tap events. Requests the recipients for an advertiser SP with BMT enabled,
     * otherwise navigates to the ANGIPay request payment screen.
     */
    fun customerLeadTapped(lead: CustomerLead) {
        val isPfaSp = store.currentState().session.sp?.isAdvertiser ?: false
        val isBmtEnabledForSp = store.currentState().session.isBmtEnabled

        SelectCustomerScreenAnalytics.customerLeadCardTapped(analytics, store.currentState())
        // This is the same advertiser-and-BMT rule as onScreenStart. Those SPs choose a recipient
        // first. Everyone else goes straight to the payment request, built from the lead with no
        // contact.
        if (isPfaSp && isBmtEnabledForSp) {
            // customerId and customerEmail become null when the lead has no customerInfo.
            store.dispatch(selectCustomerScreenActionsCreator
                    .getRecipientsFirstResults(customerId = lead.customerInfo?.id,
                    customerEmail = lead.customerInfo?.emailAddress,
                    leadId = lead.leadId))
        } else {
            store.dispatch(angiPayScreenActionCreator.toANGIPayRequestPaymentScreen(invoice = null,
                recipient = lead.customerInfo.convertContactInfoToRecipientLead(lead.leadId)))
        }
    }

    /**
     * Handles customer info card tap events. Requests the recipients for an advertiser SP with BMT enabled,
     * otherwise navigates to the ANGIPay request payment screen.
     */
    fun customerInfoTapped(customer: CustomerInfo) {
        val isPfaSp = store.currentState().session.sp?.isAdvertiser ?: false
        val isBmtEnabledForSp = store.currentState().session.isBmtEnabled

        SelectCustomerScreenAnalytics.customerInfoCardTapped(analytics, store.currentState())

        // This uses the same rule as customerLeadTapped, but here the recipients request goes
        // through delayedAction, while the lead card dispatches it at once.
        if (isPfaSp && isBmtEnabledForSp) {
            // The recipients request is dispatched after a delay of 500ms.
            store.dispatch(delayedAction(selectCustomerScreenActionsCreator
                .getRecipientsFirstResults(customerId = customer.id,
                    customerEmail = customer.emailAddress,
                    leadId = customer.leadId), 500L))
        } else {
            store.dispatch(angiPayScreenActionCreator
                .toANGIPayRequestPaymentScreen(invoice = null,
                    recipient = customer.convertContactInfoToRecipientLead(customer.leadId)))
        }
    }
}
