/*
 * Sets the lead's status through the details manager and emits the refetched lead to this
 * collector as a single value.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.data.SpLead
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<@JvmSuppressWildcards SpLead>.updateLeadStatusTransform(
    viewModel: LeadDetailsNewViewModel,
    data: LeadData,
    newStatus: LeadStatus
) {
    emitAll(flow {
        // blockingGet blocks the collecting thread until the result arrives, and a failure is
        // thrown into the flow.
        emit(
            viewModel.leadDetailsManager.setLeadStatusAndRefetch(data.spLead, newStatus).blockingGet()
        )
    })
}
