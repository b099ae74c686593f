/*
 * Sends any queued message, then clears it so it goes out only once. Then emits a copy of the
 * loaded list and turns refreshing off.
 */
package com.obridex.androidmessaging.view.viewmodel

import com.obridex.androidmessaging.model.ConversationMessage

internal suspend fun handleMessagesLoaded(
    viewModel: MessagingViewModel,
    messages: ArrayList<ConversationMessage>
) {
    viewModel.queuedMessage?.let {
        viewModel.sendMessage(it.message, null, it.timeStamp)
        viewModel.queuedMessage = null
    }
    viewModel.newMessagesFlow.emit(messages.toList())
    viewModel._isRefreshing.value = false
}
