/*
 * Passes the failed message and the status string it was built with to the view model's session
 * message update; it keeps no other state.
 */
package com.obridex.androidmessaging.view.viewmodel

import com.obridex.androidmessaging.model.ConversationMessage
import kotlinx.coroutines.CoroutineScope

/**
 * Action to handle message send error
 */
internal class MessageSendErrorAction(
    private val viewModel: MessagingViewModel,
    private val conversationMessage: ConversationMessage,
    private val status: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.updateMessagesSentThisSessionWithStatus(conversationMessage, status)
    }

}
