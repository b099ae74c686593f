/*
 * Rotates the photo fixed at construction within each project id received, emitting Unit after
 * every successful webservice call.
 */
package com.norrino.pros.profile.projects

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class RotateImageCollector(
    private val collector: FlowCollector<Unit>,
    private val repository: ProfileProjectPhotosRepository,
    private val photoId: Long
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        // An unsuccessful response throws a plain Exception with no message, so the collector of
        // the flow sees failure as an exception rather than a missing Unit.
        if (repository
                .getProjectPhotosWebservice()
                .rotateImage(
                    projectId = value,
                    photoId = photoId
                ).isSuccessful
        ) {
            collector.emit(Unit)
        } else throw Exception()
    }
}
