/*
 * Logs a Google reviews section failure at debug level and emits no state.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun FlowCollector<in ImportGoogleReviews>.handleLoadGoogleReviewsSectionError(cause: Throwable) {
    Timber.d(cause)
}
