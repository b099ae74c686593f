/*
 * Starts one concurrent slide load per media message in the receiver scope and returns the
 * unawaited Deferred results in input order.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal fun CoroutineScope.mediaGallerySlides(
    mediaMessages: List<MessageItemUiState.Media>,
    model: MessageThreadViewModel
) = mediaMessages.map { media ->
    async {
        loadMediaGallerySlide(media, model)
    }
}
