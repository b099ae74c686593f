package com.pelvatia.sp.data.redux.api.gateway.lead

import com.pelvatia.sp.data.redux.api.DefaultApiScope

/**
 * Generic response for any update lead notes error
 *
 * @param scope - The action scope
 * @param throwable - The throwable that was caught during execution of the request
 */
data class UpdateLeadNotesError(
    val scope: Any = DefaultApiScope,
    val throwable: Throwable
)
