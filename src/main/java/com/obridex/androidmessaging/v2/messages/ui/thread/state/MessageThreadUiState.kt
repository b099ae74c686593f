/*
 * Holds the thread screen's loading flag, which defaults to false.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

internal data class MessageThreadUiState(
    val isLoading: Boolean = false,
)
