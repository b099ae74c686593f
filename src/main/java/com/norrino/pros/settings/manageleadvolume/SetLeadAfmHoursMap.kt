/*
 * Wraps an untyped upstream flow so that each value becomes an SpLeadAfmHour result, produced by
 * SetLeadAfmHoursMap2, which posts the hours and emits the response.
 */
package com.norrino.pros.settings.manageleadvolume

import com.norrino.pros.profile.webservice.SpLeadAfmHour
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** `map { ... }` on the businessHoursId [kotlinx.coroutines.flow.Flow] built in [ManageLeadFlowViewModel.setLeadAfmHours]. */
private class SetLeadAfmHoursMap(
    private val upstream: Flow<Any?>,
    private val model: ManageLeadFlowViewModel,
    private val isChecked: Boolean,
) : Flow<SpLeadAfmHour?> {

    override suspend fun collect(collector: FlowCollector<SpLeadAfmHour?>) {
        // Nothing runs upstream until collect is called, and each collect builds a fresh collector
        // carrying isChecked.
        upstream.collect(SetLeadAfmHoursMap2(collector, model, isChecked))
    }
}
