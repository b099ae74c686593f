package com.pelvatia.sp.data.redux.api.gateway.messagecenter

import com.pelvatia.mobile.api.gateway.messagecenter.vo.GetInteractionsResponse
import com.pelvatia.sp.data.redux.api.DefaultApiScope

/** A page of interactions arrived (the answer to [GetInteractionsRequest]). */
data class GetInteractionsSuccess(val scope: Any = DefaultApiScope, val response: GetInteractionsResponse)

/** A page of interactions could not be loaded. */
data class GetInteractionsFailed(val scope: Any = DefaultApiScope, val error: Throwable? = null)
