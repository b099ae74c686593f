/*
 * Adapts a stream of project ids into a stream of album lists by fetching the photos for each id
 * as it arrives.
 */
package com.norrino.pros.profile.projects

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.webservice.data.ProjectPhotosData
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class LoadPhotosCollector(
    private val collector: FlowCollector<List<ProjectPhotosData>>,
    private val repository: ProfileProjectPhotosRepository
) : FlowCollector<Long> {

    /**
     * Each id waits for its fetch and the downstream emit before the next is taken, and a failing
     * fetch propagates out of emit.
     */
    override suspend fun emit(value: Long) {
        collector.emit(
            repository
                .getProjectPhotosWebservice()
                .getProjectList(projectId = value)
                .albums
        )
    }
}
