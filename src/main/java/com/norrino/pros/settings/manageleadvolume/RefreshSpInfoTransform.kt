/*
 * Recovers from an SpInfo refresh error by ignoring the throwable and re-emitting the view model's
 * business-hours load flow.
 */
package com.norrino.pros.settings.manageleadvolume

import com.norrino.pros.profile.webservice.HourResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<HourResponse>.transformRefreshSpInfo(throwable: Throwable, model: ManageLeadFlowViewModel) =
    emitAll(ManageLeadFlowViewModel.loadBusinessHoursFlowOf(model))
