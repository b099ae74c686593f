/*
 * Turns user actions on the lead-selection screen into store dispatches. Tapping a lead gathers
 * the customer's contact details and category, dispatches navigation to the delivery method screen
 * and then records the tap. Cancel goes back, and swipe-to-refresh reloads all leads.
 */
package com.pelvatia.sp.ui.requestareview.leadselection

import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.leads.LeadListLead
import com.pelvatia.sp.ui.leads.LeadsScreenActionCreator
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class LeadSelectionEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val leadsScreenActionCreator: LeadsScreenActionCreator,
    private val raREmailScreenActionCreator: RaREmailScreenActionCreator,
    private val analytics: ALAnalytics
) {

    fun leadTapped(lead: LeadListLead) {
        // Leads from the two message opt-out and opt-in sources get an empty email, as does any
        // lead without an email address.
        val leadEmail = when (lead.source) {
            LeadSource.PRO_DIR_MSG_CALL_OPT_OUT.serializedName, LeadSource.PRO_DIR_MSG_CALL_OPT_IN.serializedName -> ""
            else                                                                                       -> lead.customerInfo?.emailAddress
                ?: ""
        }
        // A masked phone number is replaced by an empty string, so it is never passed to the
        // delivery method screen.
        val leadPhoneNumber = if (lead.customerInfo?.isMaskedPhone == true) {
            ""
        } else {
            lead.customerInfo?.phoneNumber ?: ""
        }
        val customerFirstName = lead.customerInfo?.firstName ?: ""
        val customerLastName = lead.customerInfo?.lastName ?: ""

        val action = raREmailScreenActionCreator.toRaRDeliveryMethodScreen(
            leadEmail,
            leadPhoneNumber,
            customerFirstName,
            customerLastName,
            lead.category.id
        )
        store.dispatch(action)

        // Runs after the dispatch and reads the store's state at that moment.
        LeadSelectionAnalytics.leadTapped(analytics, store.currentState())
    }

    fun cancelClicked() {
        store.dispatch(GoBack())
    }

    fun swipedToRefresh() {
        val action = leadsScreenActionCreator.reloadAllLeads()
        store.dispatch(action)
    }
}
