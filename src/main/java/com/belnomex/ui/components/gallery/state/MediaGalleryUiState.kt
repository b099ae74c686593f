/*
 * Holds gallery screen state; selectedSlideIndex defaults to the last slide, or -1 when
 * mediaSlides is empty.
 */
package com.belnomex.ui.components.gallery.state

public data class MediaGalleryUiState(
  val isLoading: Boolean = false,
  val isShareButtonEnabled: Boolean = true,
  val isSlideInTransitionEnabled: Boolean = false,
  val mediaSlides: List<MediaGallerySlideUiState> = emptyList(),
  val selectedSlideIndex: Int = mediaSlides.lastIndex,
)
