/*
 * Builds the image slides for a media gallery from the thread's message list. For each list it
 * receives, it computes slides for the media messages in parallel, then sends them downstream in
 * message order.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import androidx.core.net.toUri

import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaType
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemListUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalCoroutinesApi::class)
class MediaGalleryCollector(private val downstream: FlowCollector<List<MediaGallerySlideUiState>>, private val viewModel: MessageThreadViewModel) : FlowCollector<MessageItemListUiState> {

  override suspend fun emit(value: MessageItemListUiState) {

    val mediaMessages: List<MessageItemUiState.Media> = value.messages.filterIsInstance<MessageItemUiState.Media>()

    // One async task runs per media message inside coroutineScope, and awaitAll keeps the input
    // order. If any task fails, the others are cancelled and the exception is rethrown from emit.
    val slides: List<MediaGallerySlideUiState?> = coroutineScope {
      mediaMessages.map { mediaMessage ->
        async {
          // Each message gives at most one slide, from its first media item that has a URL in
          // messageMediaMap and an image content type. A message with no such item yields null.
          mediaMessage.mediaList.firstNotNullOfOrNull { media ->

            val messageRepository = viewModel.mediaServiceRepository
            val preMediaUrl = messageRepository.messageMediaMap[media.sid]
            preMediaUrl?.let { mediaUri ->

              media.contentType?.takeIf { it.toMediaContentType() == MediaContentType.IMAGE }
                ?.let { mediaContentType ->

                  MediaGallerySlideUiState.build(
                    id = media.sid, uri = mediaUri.toUri(), thumbnailUri = null, title = mediaMessage.body ?: "",
                    type = mediaContentType.toMediaContentType()
                  )
                }
            }
          }
        }
      }
    }
        .awaitAll()

    // Nulls are dropped, so a list with no media messages emits an empty slide list.
    downstream.emit(slides.filterNotNull().filter { it.type == MediaType.Image })
  }
}
