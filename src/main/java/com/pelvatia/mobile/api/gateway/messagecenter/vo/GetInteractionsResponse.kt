package com.pelvatia.mobile.api.gateway.messagecenter.vo

/**
 * The top-level POJO returned for the call to get interactions.
 */
data class GetInteractionsResponse(val interactions: List<Interaction>?, val loadingExternalMessages: Boolean)
