package com.norrino.pros.profile.projects

import com.norrino.pros.profile.webservice.data.ProjectPhotosData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state, so one instance can serve many flows; the error becomes a value rather than
 * being rethrown.
 */
class AddProjectCatchHandler() {
    /** Emits the caught error downstream as a failed result. */
    suspend operator fun invoke(collector: FlowCollector<Result<ProjectPhotosData>>, e: Throwable) {
        collector.emit(Result.failure<ProjectPhotosData>(e))
    }
}
