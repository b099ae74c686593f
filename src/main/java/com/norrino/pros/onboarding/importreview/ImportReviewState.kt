package com.norrino.pros.onboarding.importreview

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Represents the current state of the Import Google Reviews feature.
 */
@Instrumented
sealed class ImportReviewState {
    /**
     * The url is meant to open outside the app.
     */
    data class ShowExternalBrowser(
        val url: String,
    ) : ImportReviewState()

    /**
     * Actions for ui to transition to other screens of import google reviews.
     */
    data class NavigateToImportGoogleReviewsScreen(
        val originValue: Int,
    ) : ImportReviewState()

    data object Loading : ImportReviewState()

    /**
     * A separate state rather than a flag, so Loading and StopLoading must be emitted as a pair.
     */
    data object StopLoading : ImportReviewState()

    data object RequestOpenReviewByEmailSuccess : ImportReviewState()

    /**
     * Both fields default to null, so the error may carry no text.
     */
    data class RequestOpenReviewByEmailError(
        val title: String? = null,
        val errorMessage: String? = null,
    ) : ImportReviewState()

    data object ShowSsoGenericError : ImportReviewState()

    data class ShowImportGoogleReviews(
        val enabled: Boolean,
    ) : ImportReviewState()
}
