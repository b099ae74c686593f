/*
 * Turns each upstream Boolean into an ImportGoogleReviews state. It asks the view model's import
 * repository for a code only when the flag is true, and emits exactly one state per upstream
 * value.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.ratingsandreviews.importreview.repository.ImportGoogleCode
import kotlinx.coroutines.flow.FlowCollector

/** Maps the test-group flag to the Google reviews action to show. */
@Instrumented
class LoadGoogleReviewsSectionMappedCollector<T>(
    private val collector: FlowCollector<ImportGoogleReviews>,
    private val viewModel: RatingsAndReviewsRequestReviewSummaryViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast throws if the upstream value is not a Boolean, and that includes null.
        val result = if (value as Boolean) {
            when (viewModel.importGoogleReviewsRepository.importGoogleCode()) {
                // Any code other than IMPORT falls through to SHOW_DELETE.
                ImportGoogleCode.IMPORT -> ImportGoogleReviews.SHOW_IMPORT
                else -> ImportGoogleReviews.SHOW_DELETE
            }
        } else {
            ImportGoogleReviews.UNKNOWN
        }
        collector.emit(result)
    }
}
