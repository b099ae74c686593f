package com.pelvatia.sp.data.redux.api.gateway.lead

import com.pelvatia.mobile.api.gateway.lead.vo.LeadNotesUpdate
import com.pelvatia.sp.data.redux.api.DefaultApiScope

/**
 * Response when a lead's notes and flag was successfully updated
 *
 * @param scope - The action scope
 * @param leadNotesUpdate - The lead's updated notes and flag
 */
data class UpdateLeadNotesResponse(
    val scope: Any = DefaultApiScope,
    val leadNotesUpdate: LeadNotesUpdate
)
