/*
 * Maps each upstream ID to the project list that the webservice returns for it.
 */
package com.norrino.pros.profile.projects

import kotlinx.coroutines.flow.FlowCollector

class GetProjectCategoriesFlowCollector<T>(private val downstream: FlowCollector<ProjectListData?>, private val repository: ProfileProjectPhotosRepository) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-Number value throws ClassCastException, and a fraction such as 7.5 becomes 7.
        val proInfoID = (value as Number).toLong()
        val response = repository.projectPhotosWebservice.getProjectList(proInfoID)
        downstream.emit(response)
    }
}
