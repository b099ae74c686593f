/*
 * Turns the state of a URL fetch into the state of an image download, emitting Loading, Success
 * with a Uri, or Error. Only a Success input triggers the view model's imageDownloader.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import android.net.Uri

import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<AsyncUiState<Uri>>.emitDownloadedImage(
    urlDownloadResult: AsyncUiState<String>,
    viewModel: MessageThreadViewModel,
    message: MessageItemUiState.Media
) {
    when (urlDownloadResult) {
        is AsyncUiState.Loading -> emit(AsyncUiState.Loading)
        is AsyncUiState.Success -> {
            // When the message has no filename, one is built from its timestamp, e.g. timestamp 42
            // gives image_from_angi_42.jpg.
            val uri = viewModel.imageDownloader.download(
                data = urlDownloadResult.data,
                conversationSid = message.sid,
                filename = message.filename ?: "image_from_angi_${message.timestamp}.jpg"
            )
            // A failed download is emitted as an Error state carrying the exception, not thrown to
            // the collector.
            uri
                .onSuccess { emit(AsyncUiState.Success(it)) }
                .onFailure { emit(AsyncUiState.Error(it)) }
        }
        is AsyncUiState.Error -> emit(AsyncUiState.Error(urlDownloadResult.cause))
    }
}
