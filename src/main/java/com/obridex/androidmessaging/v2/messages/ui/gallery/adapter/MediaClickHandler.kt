package com.obridex.androidmessaging.v2.messages.ui.gallery.adapter

import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState

/**
 * Implement this interface to perform something with the clicked media.
 */
fun interface MediaClickHandler {

    /**
     * Receives the exact slide state that was bound to the clicked view.
     */
    fun onClick(media: MediaGallerySlideUiState)
}
