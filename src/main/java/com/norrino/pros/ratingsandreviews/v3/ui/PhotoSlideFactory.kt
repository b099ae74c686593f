/*
 * Builds the gallery slide state for one review photo URL: a remote image whose content URI is
 * parsed from the URL.
 */
package com.norrino.pros.ratingsandreviews.v3.ui

import android.net.Uri
import com.belnomex.ui.components.gallery.state.MediaGallerySlideUiState
import com.belnomex.ui.components.gallery.state.MediaSource
import com.belnomex.ui.components.gallery.state.MediaType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal object PhotoSlideFactory {

    /**
     * The URL string is also the slide id, so two identical URLs yield slides with equal ids.
     */
    fun createSlide(photoUrl: String): MediaGallerySlideUiState {
        return MediaGallerySlideUiState(
            id = photoUrl,
            contentUri = Uri.parse(photoUrl),
            type = MediaType.Image,
            source = MediaSource.Remote,
        )
    }
}
