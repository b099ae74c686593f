/*
 * Reacts to each async state of a shareable image. The view model's loading flag tracks the
 * Loading state, a Success emits a share intent for the image, and an Error is only logged.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import android.net.Uri
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent
import kotlinx.coroutines.flow.update

/**
 * Handles the loading state of an image to share, emitting the share
 * intent once the image is available.
 */
private class ShareImageStateHandler(
    private val model: MessageThreadViewModel,
    private val message: MessageItemUiState.Media
) : suspend (AsyncUiState<String>) -> Unit {
    override suspend fun invoke(state: AsyncUiState<String>) {
        // update applies the copy atomically, so concurrent edits to other UI state fields are
        // kept.
        model._uiState.apply {
            // Signal loading state if available
            update { it.copy(isLoadingShareableImage = state is AsyncUiState.Loading) }
            // The flag is already cleared before the share event is emitted, so the UI stops
            // showing loading first.
            if (state is AsyncUiState.Success) {
                // Without a filename, the fallback uses the timestamp; for example, 42 gives
                // image_from_example_42.jpg.
                model._events.emit(
                    MessageThreadEvent.SharedMedia(
                        model.mediaIntentFactory.createShareIntent(
                            uri = Uri.parse(state.data),
                            mimeType = MediaIntentFactory.MimeType.Image,
                            filename = message.filename
                                ?: "image_from_example_${message.timestamp}.jpg"
                        )
                    )
                )
            } else if (state is AsyncUiState.Error) {
                messagingLog.w(state.cause, "Failed to share image w/o preview")
            }
        }
    }
}
