/*
 * Folds each action into a new LeadDetailsScreenState for the lead details screen, covering the
 * loading flag, the fetched lead, the two section expansion flags, the call log and the message
 * thread response. Request actions set loading and their matching response or error actions clear
 * it. Any action not matched here goes to the project details recycler-view reducer.
 */
package com.pelvatia.sp.ui.leaddetails

import com.pelvatia.mobile.core.ui.recyclerview.reduceRecyclerViewState
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadError
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadRequest
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadResponse
import com.pelvatia.sp.data.redux.session.PaymentProcessorsSuccess
import com.pelvatia.sp.data.redux.session.SetPaymentProcessorsError
import com.pelvatia.sp.data.redux.session.SetPaymentProcessorsRequest

internal fun reduceLeadDetailsScreenState(state: LeadDetailsScreenState, action: Any): LeadDetailsScreenState {
    // ToLeadDetailsScreen builds a new state instead of copying, so values from an earlier lead
    // are dropped and other fields take their constructor defaults. The expansion toggles also
    // force isLoading to false. QuickMessageDialogShown nulls phoneCallLog, so a finished call's
    // log is taken up once.
    return when (action) {
        is ToLeadDetailsScreen -> LeadDetailsScreenState(
            isLoading = true
        )

        is GetLeadRequest -> state.copy(
            isLoading = true
        )

        is GetLeadResponse -> state.copy(isLoading = false, leadId = action.lead.leadId, lead = action.lead)
        is GetLeadError -> state.copy(isLoading = false)
        is ContactInfoExpanded -> state.copy(
            isLoading = false,
            isContactInfoExpanded = action.isContactInfoExpanded
        )
        is ProjectDetailsExpanded -> state.copy(
            isLoading = false,
            isProjectDetailsExpanded = action.isProjectDetailsExpanded
        )
        is SetPaymentProcessorsRequest -> state.copy(isLoading = true)
        is PaymentProcessorsSuccess, is SetPaymentProcessorsError -> state.copy(isLoading = false)
        is PhoneCallEnded -> state.copy(phoneCallLog = action.phoneCallLog)
        is TwilioThreadResponseRetrieved -> state.copy(twilioThreadResponse = action.response)
        is QuickMessageDialogShown -> state.copy(phoneCallLog = null)
        else -> state.copy(
            // any other action is handed to the project details list state
            projectDetailsRecyclerViewState = reduceRecyclerViewState(state.projectDetailsRecyclerViewState, action)
        )
    }
}
