/*
 * Turns the resolved-URL state of a media message into a local-file state. Loading and error pass
 * straight through, and success starts the image download, whose Uri or exception is emitted.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import android.net.Uri

import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Downloads the image at the resolved URL to a local file and emits the resulting state.
 */
private suspend fun FlowCollector<AsyncUiState<Uri>>.downloadImageToLocalFile(
    urlDownloadResult: AsyncUiState<String>,
    model: MessageThreadViewModel,
    media: MessageItemUiState.Media
) {
    // An error is re-wrapped with the same cause, so the state type changes from String to Uri
    // without losing the failure.
    when (urlDownloadResult) {
        AsyncUiState.Loading -> emit(AsyncUiState.Loading)
        is AsyncUiState.Success -> {
            // A missing filename is built from the message timestamp. Exactly one state is emitted
            // from the returned Result: the Uri on success or the exception on failure.
            model.imageDownloader
                .download(
                    urlDownloadResult.data,
                    media.sid,
                    media.filename ?: "image_from_example_${media.timestamp}.jpg"
                ).onSuccess { uri ->
                    emit(AsyncUiState.Success(uri))
                }
                .exceptionOrNull()?.also { e ->
                    emit(AsyncUiState.Error(e))
                }
        }
        is AsyncUiState.Error -> emit(AsyncUiState.Error(urlDownloadResult.cause))
    }
}
