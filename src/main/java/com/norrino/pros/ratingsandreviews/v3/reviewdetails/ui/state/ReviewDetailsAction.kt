package com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.state

import com.belnomex.ui.components.gallery.state.MediaGallerySlideUiState
import com.norrino.pros.persistence.entity.Review

/**
 * Actions the screen carries out itself, such as navigating to the reply screen or opening the
 * media gallery.
 */
sealed interface ReviewDetailsAction {
    /**
     * Action prompting to navigate to the Add Or Edit Pro Reply screen.
     */
    data class NavigateToAddOrEditProReply(val legacyReview: Review, val reviewId: String) : ReviewDetailsAction

    /**
     * Action prompting to display the media gallery.
     */
    data class ShowMediaGallery(val position: Int, val mediaSlides: List<MediaGallerySlideUiState>) : ReviewDetailsAction
}
