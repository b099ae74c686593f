/*
 * Flags for the send inputs: hidden with sending off by default, attaching and typing allowed.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

internal data class SendMessageInputsUiState(
    val isVisible: Boolean = false,
    val canAttachMedia: Boolean = true,
    val canTypeText: Boolean = true,
    val canSend: Boolean = false,
)
