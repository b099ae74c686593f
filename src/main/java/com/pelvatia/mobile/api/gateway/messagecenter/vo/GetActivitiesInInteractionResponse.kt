package com.pelvatia.mobile.api.gateway.messagecenter.vo

/**
 * The top-level POJO returned from the call to get all activities in an interaction.
 */
data class GetActivitiesInInteractionResponse(val activities: List<Activity>?, val loadingExternalMessages: Boolean)
