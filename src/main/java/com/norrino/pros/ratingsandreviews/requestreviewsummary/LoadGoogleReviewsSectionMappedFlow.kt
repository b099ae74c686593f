/*
 * Adapts a source flow into a flow of ImportGoogleReviews states by handing each upstream value to
 * LoadGoogleReviewsSectionMappedCollector, together with the view model given here.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class LoadGoogleReviewsSectionMappedFlow(
    private val source: Flow<Any?>,
    private val viewModel: RatingsAndReviewsRequestReviewSummaryViewModel
) : Flow<ImportGoogleReviews> {
    override suspend fun collect(collector: FlowCollector<ImportGoogleReviews>) {
        // Upstream values must be Booleans, or the collector's cast fails.
        source.collect(LoadGoogleReviewsSectionMappedCollector(collector, viewModel))
    }
}
