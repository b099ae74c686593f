/*
 * Logs the throwable through Timber, then emits null; Review here is the persistence entity type.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.persistence.entity.Review
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<Review?>.emitNullReviewOnError(it: Throwable) {
    Timber.e(it)
    emit(null)
}
