package com.pelvatia.mobile.api.gateway.messagecenter.internal

import com.pelvatia.mobile.api.gateway.messagecenter.vo.ActivityType
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Observer
import com.google.gson.annotations.SerializedName

/**
 * POJO for the "Update Interaction" endpoint.
 */
data class UpdateInteractionRequest(val interactor: Observer, val activityTypes: List<ActivityType>, @SerializedName("read") val isRead: Boolean)
