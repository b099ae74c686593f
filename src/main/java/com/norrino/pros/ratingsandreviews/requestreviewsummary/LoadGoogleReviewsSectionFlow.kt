/*
 * Emits true for each upstream value when the Google reviews split treatment is on, and otherwise
 * ends collection with an exception.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class LoadGoogleReviewsSectionFlow(
    private val source: Flow<Any?>,
    private val viewModel: RatingsAndReviewsRequestReviewSummaryViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call wraps the downstream collector in a new collector.
        source.collect(LoadGoogleReviewsSectionCollector(collector, viewModel))
    }
}
