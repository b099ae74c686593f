/*
 * Builds one gallery slide for a media message. It prefers the message's upload Uri and otherwise
 * asks the thread manager for a temporary URL, logging any failed lookup and giving no slide.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import androidx.core.net.toUri

import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaSource
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaType
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState

internal suspend fun loadMediaGallerySlide(
    message: MessageItemUiState.Media,
    model: MessageThreadViewModel
): MediaGallerySlideUiState? {
    // A non-null uploadUri skips the remote lookup, and that same check picks the Cache source
    // below.
    val mediaUri = message.uploadUri ?: runCatching {
        model.getMessageThreadManager().getMediaContentTemporaryUrl(message.index)
    }.onFailure {
        messagingLog.e(it, "Failed loading single item for messaging media gallery")
    }.getOrNull()
        ?.toUri()

    // Null means neither source produced a Uri, so no slide is returned.
    return if (mediaUri != null) {
        MediaGallerySlideUiState(
            message.sid,
            message.index,
            mediaUri,
            MediaType.Image,
            if (message.uploadUri != null) MediaSource.Cache else MediaSource.Remote
        )
    } else null
}
