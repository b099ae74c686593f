/*
 * Immutable state of the message details screen, replaced through copy by the reducer.
 */
package com.pelvatia.sp.feature.messageHaDetails.domain

import com.pelvatia.mobile.api.gateway.messagecenter.vo.GetTwilioThreadResponse

/**
 * Every field defaults to null, so an empty instance holds nothing.
 */
data class MessageHaDetailsScreenState(
        val recipientId: Long? = null,
        val recipientName: String? = null,
        val leadId: Long? = null,
        val messageThread: GetTwilioThreadResponse? = null,
        val quickReply: String? = null,
        val newMessage: String? = null
)
