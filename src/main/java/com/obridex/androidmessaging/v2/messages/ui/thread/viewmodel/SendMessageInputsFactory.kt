/*
 * Derives send-message input flags from draft text, attachments and message list state.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.messages.ui.thread.state.MediaAttachment
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemListUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.SendMessageInputsUiState

/**
 * Utility class to generate the [SendMessageInputsUiState] from various
 * types of emitted states.
 */
private class SendMessageInputsFactory :
    suspend (String?, List<MediaAttachment>, MessageItemListUiState) -> SendMessageInputsUiState {
    /**
     * The flags, in order: messages have neither errored nor are loading; there is no text and no
     * attachment; there is no attachment; exactly one of text or attachments is present. For
     * example, "hi" plus one image gives false, while empty text with one image gives true.
     */
    override suspend fun invoke(
        text: String?,
        attachments: List<MediaAttachment>,
        messages: MessageItemListUiState
    ): SendMessageInputsUiState =
        SendMessageInputsUiState(
            !messages.hasErrors && !messages.isLoading,
            text.isNullOrEmpty() && attachments.isEmpty(),
            attachments.isEmpty(),
            !text.isNullOrEmpty() && attachments.isEmpty() ||
                text.isNullOrEmpty() && attachments.isNotEmpty()
        )
}
