/*
 * Logs a failure through Timber and emits null into the ratings-distribution collector, so
 * collectors receive null instead of the exception.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListState.RatingsDistributionState.RatingsDistributionLoaded
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<RatingsDistributionLoaded?>.handleRatingsDistributionOuterError(
    e: Throwable
) {
    Timber.e(e)
    emit(null)
}
