/*
 * Callback the gallery slide holders invoke with the tapped slide's state.
 */
package com.belnomex.ui.components.gallery.adapter

import com.belnomex.ui.components.gallery.state.MediaGallerySlideUiState

public interface MediaClickHandler {
  public fun onMediaClick(media: MediaGallerySlideUiState)
}
