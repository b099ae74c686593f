/*
 * Wraps a caught throwable in Result.failure and emits it on the card collector, so errors reach
 * collectors as values.
 */
package com.norrino.pros.home.recommendations.zips.repository

import com.norrino.pros.recommendations.data.RecommendationViewObject
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result

/**
 * error handling logic
 */
internal class RecommendedZipCardErrorHandler : suspend (FlowCollector<Result<RecommendationViewObject?>>, Throwable) -> Unit {
    /**
     * The throwable is not rethrown after being emitted.
     */
    override suspend operator fun invoke(flow: FlowCollector<Result<RecommendationViewObject?>>, t: Throwable) = flow.emit(Result.failure(t))
}
