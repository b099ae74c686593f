package com.pelvatia.sp.data.redux.api.gateway.lead

import com.pelvatia.sp.data.redux.api.DefaultApiScope

/**
 * Request parameters for updating a lead's status
 *
 * @param scope - The action scope
 */
data class UpdateLeadStatusRequest(
    val scope: Any = DefaultApiScope
)
