package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewPhotosResponse as ReviewDetail
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] adapter that maps each incoming [ReviewDetail] to a
 * [List] of photo URL strings before forwarding it downstream.
 *
 * Null-safety contract
 * ────────────────────
 * • If [ReviewDetail.photos] is null the downstream collector receives an empty list.
 * • Photo entries with a null URL are filtered out of the result.
 *
 * @param downstream The [FlowCollector] accepting mapped [List]s.
 */
internal class MappedCollector(private val downstream: FlowCollector<List<String>>) : FlowCollector<ReviewDetail> {
    // Extracts the photo URLs from the [ReviewDetail] and forwards them downstream.
    override suspend fun emit(value: ReviewDetail) {
        // One list per detail, never null. For example, photo URLs [a, null, b] become [a, b].
        val urls = value.photos?.mapNotNull { it.url } ?: emptyList()
        // Exceptions thrown downstream propagate back through the upstream's emit.
        downstream.emit(urls)
    }
}
