/*
 * Returns the ids of the interaction and the activity that a new message created.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class CreateMessageResponse(val interactionId: Long, val activityId: Long)
