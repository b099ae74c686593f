package com.pelvatia.sp.feature.leaddetails.status.domain

import com.pelvatia.sp.data.redux.api.gateway.lead.UpdateLeadStatusError
import com.pelvatia.sp.data.redux.api.gateway.lead.UpdateLeadStatusRequest
import com.pelvatia.sp.data.redux.api.gateway.lead.UpdateLeadStatusResponse

/**
 * Opening the dialog resets its state. isLoading stays true from the request until a response or
 * an error arrives.
 */
public fun reduceLeadDetailsStatusEditDialogState(
    state: LeadDetailsStatusEditDialogState,
    action: Any
): LeadDetailsStatusEditDialogState = when (action) {
    is ToLeadDetailsStatusEditDialog -> LeadDetailsStatusEditDialogState()
    is UpdateLeadStatusRequest -> state.copy(isLoading = true)
    is UpdateLeadStatusResponse,
    is UpdateLeadStatusError -> state.copy(isLoading = false)

    else -> state
}
