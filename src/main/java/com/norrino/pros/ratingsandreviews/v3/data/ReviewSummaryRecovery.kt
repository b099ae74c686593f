package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewSummaryData
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ReviewSummaryRecovery {

    // Logs the failure and falls back to a default summary.
    suspend fun FlowCollector<ReviewSummaryData>.recover(e: Throwable) {
        Timber.e(e)
        // Collectors get a default summary in place of the error, so downstream sees no failure.
        emit(ReviewSummaryData())
    }

}
