package com.norrino.pros.ratingsandreviews.v3.data

import kotlinx.coroutines.flow.FlowCollector

internal class ReviewPhotosRecovery {

    // Any failure while loading photos yields an empty list.
    suspend fun FlowCollector<List<String>>.recover(e: Throwable) {
        // The throwable is ignored, and collectors get one empty list instead.
        emit(emptyList())
    }

}
