/*
 * Takes over a newly ready conversations client: it invalidates smart replies, stores the client
 * and its conversation on the view model, derives the other user's ID, fetches messages, then
 * publishes the loaded conversation and chat title.
 */
package com.obridex.androidmessaging.view.viewmodel

import com.obridex.androidmessaging.view.state.MessagingViewEvent
import com.obridex.androidmessaging.view.utils.emit
import com.obridex.androidmessaging.webservice.HAConversationsClient
import kotlinx.coroutines.CoroutineScope

/**
 * Action to handle client ready
 */
internal class ClientReadyAction(
    private val viewModel: MessagingViewModel,
    private val client: HAConversationsClient
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel._events.emit(MessagingViewEvent.SmartRepliesInvalidated)
        viewModel.currentClient = client
        viewModel.currentConversation = client.conversationVo

        // Now that we have a valid communication ID, the subscription for other user info can be set
        // up
        if (null == viewModel.otherUserId && null != viewModel.entityId) {
            viewModel.otherUserIdFlow.emit(
                if (viewModel.entityId == client.conversationVo.consumerId) {
                    client.conversationVo.spId
                } else {
                    client.conversationVo.consumerId
                }
            )
        }

        viewModel.currentClient?.getMessages()
        viewModel.currentClient?.conversationVo?.also {
            viewModel._events.emit(MessagingViewEvent.ConversationLoaded(it))
        }
        // Falls back to an empty title when no conversation or member name is set.
        viewModel._chatTitle.value = viewModel.currentConversation?.otherMemberName ?: ""
    }

}
