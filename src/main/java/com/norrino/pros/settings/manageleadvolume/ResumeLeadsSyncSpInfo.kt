/*
 * Serves as a single-item flow body that runs syncSpInfo on the view model's spInfoManager.
 */
package com.norrino.pros.settings.manageleadvolume

import kotlinx.coroutines.flow.FlowCollector

/** `flow { emit(syncSpInfo().p()) }` in resumeLeads. */
private class ResumeLeadsSyncSpInfo(private val model: ManageLeadFlowViewModel) :
    suspend (FlowCollector<Throwable?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Throwable?>) {
        // Emits whatever p() returns for the sync result.
        collector.emit(model.spInfoManager.syncSpInfo().p())
    }
}
