/*
 * Exposes a photo rotation as a Unit flow, where every upstream project id triggers rotating
 * photoId and a failed call aborts collection with an exception.
 */
package com.norrino.pros.profile.projects

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class RotateImageFlow(
    private val upstream: Flow<Long>,
    private val repository: ProfileProjectPhotosRepository,
    private val photoId: Long
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            RotateImageCollector(collector, repository, photoId)
        )
    }
}
