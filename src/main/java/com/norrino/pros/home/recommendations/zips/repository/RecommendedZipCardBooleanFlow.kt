package com.norrino.pros.home.recommendations.zips.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
/**
 * Maps the stored nudge value to a flag: true while no value is stored.
 */
internal class RecommendedZipCardBooleanFlow(
    private val upstream: Flow<Long?>
): Flow<Boolean> {
    /**
     * True only while no value is stored; any stored number, even zero, gives false.
     */
    override suspend fun collect(flow: FlowCollector<Boolean>) = upstream.collect { flow.emit(it == null) }
}
