/*
 * Handles each hot zips response by emitting a Result to the card's collector, caching a built
 * recommendation on the repository when tasks exist. Only after that result is emitted does it
 * signal Unit to its own downstream collector.
 */
package com.norrino.pros.home.recommendations.zips.repository

import com.norrino.pros.home.recommendations.zips.model.HotZipsResponse
import com.norrino.pros.recommendations.data.RecommendationCardAction
import com.norrino.pros.recommendations.data.RecommendationViewObject
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result

@Suppress("UNCHECKED_CAST")
/**
 * Collector that turns each hot zips response into a recommendation result on [flow],
 * then emits Unit downstream.
 */
internal class RecommendedZipCardEmitter<T>(private val unsafeFlow: FlowCollector<Unit>, private val repository: RecommendedZipsRepository, private val sendEvent: (action: RecommendationCardAction) -> Unit, private val isClosable: Boolean, private val flow: FlowCollector<Result<RecommendationViewObject?>>): FlowCollector<T> {
    /**
     * The cast throws ClassCastException for any value that is not a HotZipsResponse.
     */
    override suspend fun emit(responseValue: T) {
        (responseValue as HotZipsResponse).let { response ->
            if (response.hotZipTasks.isNotEmpty()) {
                // The built object is stored on the repository and then read back through
                // mostCurrentViewObject, so the emitted value is the cached one.
                repository._mostCurrentViewObject = repository.buildRecommendation(sendEvent, isClosable, response.hotZipTasks)
                flow.emit(Result.success(repository.mostCurrentViewObject))
            } else {
                // An empty task list emits success(null) and leaves the cached view object
                // unchanged.
                flow.emit(Result.success(null as RecommendationViewObject?))
            }
        }
        unsafeFlow.emit(Unit)
    }
}
