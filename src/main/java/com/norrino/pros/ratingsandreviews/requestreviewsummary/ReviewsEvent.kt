/*
 * One-shot events for the reviews screen: loading toggles, error and success notices, a URL for an
 * external browser, and navigation targets with their arguments.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

/**
 * События экрана отзывов
 */
sealed class ReviewsEvent {
    data object ShowLoading : ReviewsEvent()
    data object HideLoading : ReviewsEvent()
    data object ShowSsoGenericError : ReviewsEvent()
    /**
     * Carries the URL to open outside the app.
     */
    data class ShowExternalBrowser(val url: String) : ReviewsEvent()
    data class ShowErrorDialog(val title: String, val body: String) : ReviewsEvent()
    data object ShowDeleteGoogleReviewsError : ReviewsEvent()
    data object ShowDeleteGoogleReviewsSuccess : ReviewsEvent()
    data class NavigateToImportGoogleReviewsScreen(val originValue: Int) : ReviewsEvent()
    data class NavigateToOpenReviews(val showBackArrow: Boolean, val fromBottomNav: Boolean) : ReviewsEvent()
    data object NavigateToAllReviewsV3 : ReviewsEvent()
}
