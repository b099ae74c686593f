package com.pelvatia.sp.data.redux.api.gateway.lead

import com.pelvatia.sp.data.redux.api.DefaultApiScope
import com.pelvatia.sp.ui.leads.LeadListLead

/** One lead is being loaded. */
data class GetLeadRequest(val scope: Any? = DefaultApiScope)

/** The lead arrived. */
data class GetLeadResponse(val scope: Any?, val lead: LeadListLead)

/** The lead could not be loaded. */
data class GetLeadError(val scope: Any?, val error: Throwable)
