package com.norrino.pros.settings.manageleadvolume

import com.norrino.pros.profile.webservice.SpLeadAfmHour
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** First flatMapLatest in setLeadAfmHours: switches to a flow built from the view model after posting the hours. */
private class SetLeadAfmHoursFlatMapLatest1(private val model: ManageLeadFlowViewModel) :
    suspend (FlowCollector<Throwable?>, SpLeadAfmHour?) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Throwable?>,
        value: SpLeadAfmHour?,
    ) {
        // The posted SpLeadAfmHour is ignored and only the sync outcome moves on. The sync runs on
        // collection, and a newer post cancels it.
        collector.emitAll(flow { emit(model.spInfoManager.syncSpInfo().p()) })
    }
}
