/*
 * A custom Flow that, on each collection, wraps the downstream collector in a
 * TryToShowActionsBottomSheetCollector and collects the Long upstream into it. Each upstream value
 * therefore shows the actions sheet and yields one Unit.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.leaddetails.data.LeadDetailsButtonsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TryToShowActionsBottomSheetFlow(
    private val upstream: Flow<Long>,
    private val leadDetailsViewModel: LeadDetailsViewModel,
    private val inputButtonVisibility: LeadDetailsButtonsItem
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        val collectorInstance = TryToShowActionsBottomSheetCollector<Long>(
            collector,
            leadDetailsViewModel,
            inputButtonVisibility
        )
        upstream.collect(collectorInstance)
    }

}
