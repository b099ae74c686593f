package com.pelvatia.sp.data.redux.api.gateway.messagecenter

import com.pelvatia.sp.data.redux.api.DefaultApiScope

/** Interactions are being marked read. */
data class UpdateInteractionReadStateRequest(val scope: Any = DefaultApiScope)

/** The interactions were marked read. */
data class UpdateInteractionReadStateSuccess(val scope: Any = DefaultApiScope)

/** The interactions could not be marked read. */
data class UpdateInteractionReadStateError(val scope: Any = DefaultApiScope, val error: Throwable? = null)
