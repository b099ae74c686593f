package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewPhotosResponse as ReviewDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A transformation [Flow] that re-emits the upstream [ReviewDetail] elements
 * mapped to their photo URL strings.
 *
 * The photo URLs are extracted from [ReviewDetail.photos].
 *
 * @param upstream [Flow] emitting raw [ReviewDetail] objects.
 */
internal class MappedFlow(private val upstream: Flow<ReviewDetail>) : Flow<List<String>> {
    // Subscribes a mapping collector to the upstream [ReviewDetail] flow.
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // No state is kept here. Every collect subscribes to the upstream again, so each
        // collection repeats whatever work the upstream does.
        upstream.collect(MappedCollector(collector))
    }
}
