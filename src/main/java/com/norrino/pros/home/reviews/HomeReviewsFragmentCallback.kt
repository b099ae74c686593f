package com.norrino.pros.home.reviews

/**
 * Delegate interface for user actions in the home reviews section
 */
interface HomeReviewsFragmentCallback {
    /**
     * Call when the "request more reviews" button is clicked
     */
    fun onRequestReviewsClicked()
}
