package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.leaddetails.data.MapData
import com.norrino.pros.utilities.Result
import kotlinx.coroutines.flow.FlowCollector

/** Emits a failed map result in place of the one that threw. */
internal suspend fun FlowCollector<Result<MapData, Throwable>>.emitMapResultError(throwable: Throwable) {
    // Turns the throwable into a value, so collectors get a failed result instead of the
    // exception.
    emit(Result.Error(throwable))
}
