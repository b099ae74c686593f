/*
 * Builds a media gallery slide for a media message, preferring its local upload URI and otherwise
 * fetching a temporary remote URL by content index. It yields null when neither source is
 * available.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

import android.net.Uri
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaSource
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaType
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import timber.log.Timber

/**
 * loadSource is Cache only when uploadUri supplied the source, otherwise Remote. mediaType is
 * always Image here.
 */
internal suspend fun MessageThreadViewModel.loadMediaGallerySlide(message: MessageItemUiState.Media): MediaGallerySlideUiState? =
    (message.uploadUri
        ?: loadSingleMessageSegment(message))?.let { uri ->
        MediaGallerySlideUiState(
            mediaRemoteId = message.sid,
            mediaContentIndex = message.index,
            mediaSource = uri,
            mediaType = MediaType.Image,
            loadSource = if (message.uploadUri != null) MediaSource.Cache else MediaSource.Remote
        )
    }

// Without a local upload, the media is shown from a temporary remote URL
private suspend fun MessageThreadViewModel.loadSingleMessageSegment(message: MessageItemUiState.Media): Uri? = message.runCatching {
    // The URL is looked up by the message's content index.
    getMessageThreadManager().getMediaContentTemporaryUrl(message.index)
}.onFailure {
    // A failure becomes null instead of an exception, so the caller gets no slide.
    Timber.w(it, "Failed loading single item for messaging media gallery")
}.getOrNull()?.let(Uri::parse)
