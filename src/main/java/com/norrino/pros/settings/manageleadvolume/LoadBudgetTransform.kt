/*
 * Pipes every value from the view model's budget flow for budgetId into this collector, suspending
 * until that flow completes.
 */
package com.norrino.pros.settings.manageleadvolume

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<LoadBudget>.transformLoadBudget(
    budgetId: Long,
    model: ManageLeadFlowViewModel
) = emitAll(ManageLeadFlowViewModel.loadBudgetFlowOf(model, budgetId))
