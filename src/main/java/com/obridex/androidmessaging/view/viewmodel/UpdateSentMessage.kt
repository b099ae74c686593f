/*
 * Forwards a sent message's final status and its new sid, which may be null, to the view model's
 * record of messages sent this session.
 */
package com.obridex.androidmessaging.view.viewmodel

import com.obridex.androidmessaging.model.ConversationMessage

internal suspend fun updateSentMessage(
    viewModel: MessagingViewModel,
    conversationMessage: ConversationMessage,
    status: String,
    newMessageSid: String?
) = viewModel.updateMessagesSentThisSessionWithStatus(
    conversationMessage,
    status,
    newMessageSid
)
