/*
 * Events the reviews list emits: open the details for a given review, or open a media gallery at a
 * starting slide position.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state

import com.belnomex.ui.components.gallery.state.MediaGallerySlideUiState
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.data.model.ReviewDetails

sealed interface ReviewsListEvent {

    data class NavigateToReviewDetails(
        val reviewDetails: ReviewDetails
    ) : ReviewsListEvent

    data class ShowMediaGallery(
        val position: Int,
        val mediaSlides: List<MediaGallerySlideUiState>
    ) : ReviewsListEvent
}
