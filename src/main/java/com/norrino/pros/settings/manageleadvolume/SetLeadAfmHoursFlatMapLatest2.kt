/*
 * Switches the flow to the view model's business-hours flow once the earlier step emits, ignoring
 * that emitted value.
 */
package com.norrino.pros.settings.manageleadvolume

import com.norrino.pros.profile.webservice.HourResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** `flatMapLatest { loadBusinessHoursFlow() }` in setLeadAfmHours. */
private class SetLeadAfmHoursFlatMapLatest2(private val model: ManageLeadFlowViewModel) :
    suspend (FlowCollector<HourResponse?>, Throwable?) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<HourResponse?>,
        value: Throwable?,
    ) {
        // Under flatMapLatest, a newer upstream value cancels this collection and starts a fresh
        // one.
        collector.emitAll(model.loadBusinessHoursFlow())
    }
}
