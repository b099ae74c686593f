/*
 * Forms a flow step that ignores the incoming Throwable value and forwards every item of the view
 * model's business-hours flow to the downstream collector.
 */
package com.norrino.pros.settings.manageleadvolume

import com.norrino.pros.profile.webservice.HourResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** `flatMapLatest { loadBusinessHoursFlow() }` in resumeLeads. */
private class ResumeLeadsFlatMapLatest(private val model: ManageLeadFlowViewModel) :
    suspend (FlowCollector<HourResponse?>, Throwable?) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<HourResponse?>,
        value: Throwable?,
    ) {
        // Suspends until the inner business-hours flow completes.
        collector.emitAll(model.loadBusinessHoursFlow())
    }
}
