package com.pelvatia.sp.data.redux.api.gateway.lead

import com.pelvatia.sp.data.redux.api.DefaultApiScope

/**
 * Request parameters for updating a lead's notes and flag
 *
 * @param scope - The action scope
 */
data class UpdateLeadNotesRequest(
    val scope: Any = DefaultApiScope
)
