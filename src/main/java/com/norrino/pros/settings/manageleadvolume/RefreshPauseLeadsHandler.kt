/*
 * Turns a pause-leads refresh into a PauseLeadsRefreshed action sent through the view model;
 * nothing is emitted.
 */
package com.norrino.pros.settings.manageleadvolume

import com.norrino.pros.profile.webservice.HourResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<HourResponse>.handleRefreshPauseLeads(
    needToAdjust: Boolean?,
    model: ManageLeadFlowViewModel,
    throwable: Throwable
) {
    // A null needToAdjust sends no event, and the throwable is ignored.
    if (needToAdjust != null) {
        ManageLeadFlowViewModel.sendEventOf(model, ManageLeadVolumeAction.PauseLeadsRefreshed(needToAdjust = needToAdjust))
    }
}
