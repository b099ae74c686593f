package com.pelvatia.sp.data.redux.api.gateway.lead

import com.pelvatia.mobile.api.gateway.lead.vo.LeadStatusUpdate
import com.pelvatia.sp.data.redux.api.DefaultApiScope

/**
 * Response when a lead's status was successfully updated
 *
 * @param scope - The action scope
 * @param leadStatusUpdate - The lead's status update entity
 */
data class UpdateLeadStatusResponse(
    val scope: Any = DefaultApiScope,
    val leadStatusUpdate: LeadStatusUpdate
)
