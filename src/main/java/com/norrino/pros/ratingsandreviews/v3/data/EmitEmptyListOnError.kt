/*
 * Logs the throwable through Timber, then emits an empty review list to the collector.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<List<com.norrino.pros.ratingsandreviews.v3.data.model.Review>>.emitEmptyListOnError(
    it: Throwable
) {
    Timber.e(it)
    emit(emptyList())
}
