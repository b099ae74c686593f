/*
 * Groups attachments, the typing flag and the messages result into one Triple, in that order, so
 * that a combining step can pass all three on together.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MediaAttachment

private object CannedMessagesUiStateCombiner {

    suspend operator fun invoke(
        attachments: List<MediaAttachment>,
        isTyping: Boolean,
        messages: RepositoryResult<List<MessageEntity>>
    ) =
        Triple(attachments, isTyping, messages)
}
