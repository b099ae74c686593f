/*
 * Navigation action to the message details screen, carrying the data its state starts from.
 */
package com.pelvatia.sp.feature.messageHaDetails.domain

import com.pelvatia.mobile.api.gateway.messagecenter.vo.GetTwilioThreadResponse
import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.messageHaDetails.ui.MessageHaDetailsScreen

/**
 * messageThread is required here, unlike the state's nullable field; newMessage defaults to null.
 */
data class ToMessageHaDetailsScreen(
        val recipientId: Long?,
        val recipientName: String?,
        val leadId: Long?,
        val messageThread: GetTwilioThreadResponse,
        val newMessage: String? = null
) : NavigateTo(MessageHaDetailsScreen)
