/*
 * Emits a ConversationsClientReset event on the view model's event stream.
 */
package com.obridex.androidmessaging.view.viewmodel

import com.obridex.androidmessaging.view.state.MessagingViewEvent
import com.obridex.androidmessaging.view.utils.emit

internal suspend fun resetConversationsClient(viewModel: MessagingViewModel) {
    viewModel._events.emit(MessagingViewEvent.ConversationsClientReset)
}
