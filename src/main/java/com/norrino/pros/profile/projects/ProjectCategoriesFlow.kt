/*
 * A cold flow that passes every upstream category list through a ProjectCategoriesCollector bound
 * to the repository.
 */
package com.norrino.pros.profile.projects

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.webservice.data.ProjectCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class ProjectCategoriesFlow(
    private val upstream: Flow<List<ProjectCategory>>,
    private val repository: ProfileProjectPhotosRepository
) : Flow<List<ProjectCategory>> {

    /**
     * Each collect call wraps the given collector anew and collects upstream again, so separate
     * collections share only the repository.
     */
    override suspend fun collect(collector: FlowCollector<List<ProjectCategory>>) {
        upstream.collect(
            ProjectCategoriesCollector(collector, repository)
        )
    }
}
