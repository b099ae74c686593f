package com.norrino.pros.ratingsandreviews.requestreviewsummary

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import kotlinx.coroutines.flow.FlowCollector

/** Emits true for each upstream value if the user is in the Google reviews test group, else fails. */
@Instrumented
class LoadGoogleReviewsSectionCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: RatingsAndReviewsRequestReviewSummaryViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The split is looked up again for every upstream value, and the value itself is ignored.
        val testTreatment = viewModel.splitRepository.getTreatment(SplitTest.GOOGLE_REVIEWS)
        if (testTreatment == SplitTreatment.OnTreatment) {
            collector.emit(true)
        } else {
            // Throwing ends the flow, so downstream never receives false and needs a catch step
            // for users outside the test.
            throw Exception("User is not in test group for Google reviews")
        }
    }
}
