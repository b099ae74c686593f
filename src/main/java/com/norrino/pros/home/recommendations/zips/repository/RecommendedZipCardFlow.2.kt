package com.norrino.pros.home.recommendations.zips.repository

import com.norrino.pros.home.recommendations.zips.model.HotZipsResponse
import com.norrino.pros.recommendations.data.RecommendationCardAction
import com.norrino.pros.recommendations.data.RecommendationViewObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result

@Suppress("UNCHECKED_CAST")
/**
 * Maps the hot zips responses through [RecommendedZipCardEmitter].
 */
internal class RecommendedZipCardFlow(
    private val upstream: Flow<HotZipsResponse>,
    private val repository: RecommendedZipsRepository,
    private val sendEvent: (action: RecommendationCardAction) -> Unit,
    private val isClosable: Boolean,
    private val flow: FlowCollector<Result<RecommendationViewObject?>>
): Flow<Unit> {
    /**
     * this.flow receives the card results; the parameter gets one Unit per processed response,
     * which lets callers stop early.
     */
    override suspend fun collect(flow: FlowCollector<Unit>) =
        upstream.collect(RecommendedZipCardEmitter(flow, repository, sendEvent, isClosable, this.flow))
}
