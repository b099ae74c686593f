/*
 * Calls the thread manager's markAllMessagesRead only when the given state is a Success. Loading,
 * Error or any other state leaves the thread untouched.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState

suspend fun MessageThreadViewModel.markAllMessagesReadIfSuccess(
    uiState: AsyncUiState<List<MessageItemUiState>>
) {
    (uiState as? AsyncUiState.Success<List<MessageItemUiState>>)?.let {
        getMessageThreadManager().markAllMessagesRead()
    }
}
