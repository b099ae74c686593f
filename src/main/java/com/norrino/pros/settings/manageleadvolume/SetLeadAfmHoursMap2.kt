/*
 * Turns each upstream business-hours id into a posted request and emits the result. The id and the
 * current settings state choose the hours body, spInfoManager posts it, and the value of i() goes
 * downstream.
 */
package com.norrino.pros.settings.manageleadvolume

import com.norrino.pros.profile.webservice.SpLeadAfmHour
import kotlinx.coroutines.flow.FlowCollector

/** Inner `map { businessHoursId -> ... }` at [ManageLeadFlowViewModel.setLeadAfmHours]. */
class SetLeadAfmHoursMap2(
    private val collector: FlowCollector<SpLeadAfmHour?>,
    private val model: ManageLeadFlowViewModel,
    private val isChecked: Boolean,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null or non-numeric value makes this cast throw; an Int 42 becomes 42L.
        val businessHoursId = (value as Number).toLong()
        val state = model.additionalSettingsState.value
        // An empty profile business-hour value selects default hours; otherwise the hours are
        // derived from that value.
        val body = if (state.profileBusinessHourValue.isEmpty()) {
            SpLeadAfmHour(
                businessHoursId = businessHoursId,
                hours = model.buildDefaultHours(businessHoursId, isChecked),
            )
        } else {
            SpLeadAfmHour(
                businessHoursId = businessHoursId,
                hours = model.buildHoursFromBusinessHours(
                    businessHoursId,
                    isChecked,
                    model.additionalSettingsState.value.profileBusinessHourValue,
                ),
            )
        }
        // The post finishes before emitting, so the downstream receives one result per id.
        val result = model.spInfoManager.postSpLeadAfmHours(body).i()
        collector.emit(result)
    }
}
