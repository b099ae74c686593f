/*
 * Declares the media gallery contract: a flow of UI state, slide selection by message index,
 * sharing a slide's media, logging the shown item count, and a mutable current index.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery.viewmodel

import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGalleryUiState
import kotlinx.coroutines.flow.Flow

interface MediaGalleryViewModel {

    val mediaGalleryUiState: Flow<MediaGalleryUiState>

    fun selectMediaGallerySlide(selectedMessageIndex: Long)

    fun shareMedia(gallerySlideUiState: MediaGallerySlideUiState)

    fun logMediaGalleryDisplayed(items: Int)

    var currentMediaGalleryIndex: Int
}
