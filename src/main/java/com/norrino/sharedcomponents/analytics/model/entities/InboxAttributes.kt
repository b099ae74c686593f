/*
 * Carries conversation identifiers and an attachment flag as the inbox_attributes entity.
 */
package com.norrino.sharedcomponents.analytics.model.entities

import com.google.gson.annotations.SerializedName
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities

/**
 * multiMediaAttached defaults to false, not null, so it is serialized unless a caller passes null
 * explicitly.
 */
data class InboxAttributes(
    @SerializedName("twilio_participant_sid") val twilioParticipantSID: String? = null,
    @SerializedName("twilio_conversation_sid") val twilioConversationSID: String? = null,
    @SerializedName("multimedia_attached") val multiMediaAttached: Boolean? = false
) : SnowplowEntities("inbox_attributes", "2-0-0")
