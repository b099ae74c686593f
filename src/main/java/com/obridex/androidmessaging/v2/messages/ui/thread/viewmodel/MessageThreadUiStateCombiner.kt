/*
 * Merges the message list state into the thread UI state, adjusting only the loading flag.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemListUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadUiState

internal fun combineMessageThreadUiState(
    messageThreadState: MessageThreadUiState,
    messageItemListUiState: MessageItemListUiState,
): MessageThreadUiState =
    messageThreadState.copy(
        isLoading = messageThreadState.isLoading && !messageItemListUiState.hasErrors,
    )
