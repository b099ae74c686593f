/*
 * Emits a caught throwable as a failed Result, so collectors receive the error as a value instead
 * of an exception.
 */
package com.norrino.pros.profile.projects

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateProjectErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Result<Unit>>,
        e: Throwable
    ) {
        collector.emit(Result.failure(e))
    }
}
