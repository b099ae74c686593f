/*
 * Wraps a flow of project ids so that collecting it yields one album list per id, fetched through
 * LoadPhotosCollector.
 */
package com.norrino.pros.profile.projects

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.webservice.data.ProjectPhotosData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class ProjectPhotosFlow(
    private val upstream: Flow<Long>,
    private val repository: ProfileProjectPhotosRepository
) : Flow<List<ProjectPhotosData>> {

    /**
     * Nothing is fetched until collect is called, and each call collects upstream again.
     */
    override suspend fun collect(collector: FlowCollector<List<ProjectPhotosData>>) {
        upstream.collect(
            LoadPhotosCollector(collector, repository)
        )
    }
}
