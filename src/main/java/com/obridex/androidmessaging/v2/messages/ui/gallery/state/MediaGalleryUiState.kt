/*
 * Gallery screen state, where selectedSlideIndex defaults to the last slide, or -1 when there are
 * no slides.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery.state

data class MediaGalleryUiState(
    val isLoading: Boolean = false,
    val mediaSlides: List<MediaGallerySlideUiState> = emptyList(),
    val selectedSlideIndex: Int = mediaSlides.lastIndex,
)
