package com.pelvatia.sp.data.redux.api.gateway.lead

import com.pelvatia.sp.ui.leads.LeadListLead
import com.pelvatia.sp.util.ScopedAction

/** The screen in scope started loading the provider's leads. */
data class GetLeadsBySpIdRequest(override val scope: Any) : ScopedAction

/** The leads arrived for the screen in scope. */
data class GetLeadsBySpIdSuccess(override val scope: Any, val leads: List<LeadListLead>) : ScopedAction

/** The leads could not be loaded for the screen in scope. */
data class GetLeadsBySpIdFailed(override val scope: Any, val error: Throwable) : ScopedAction
