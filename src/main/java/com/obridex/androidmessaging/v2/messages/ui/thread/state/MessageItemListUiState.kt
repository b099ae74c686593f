/*
 * Thread message list with loading and error flags; defaults give an empty, idle list.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

data class MessageItemListUiState(
    val messages: List<MessageItemUiState> = emptyList(),
    val isLoading: Boolean = false,
    val hasErrors: Boolean = false,
    val isEmptyStateEnabled: Boolean = true
)
