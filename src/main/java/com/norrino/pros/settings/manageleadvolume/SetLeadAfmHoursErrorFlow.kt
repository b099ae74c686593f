/*
 * Suspending collector extension that runs the view model's spInfoManager.syncSpInfo() and emits
 * its p() result downstream.
 */
package com.norrino.pros.settings.manageleadvolume

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Throwable>.emitSyncSpInfoError(viewModel: ManageLeadFlowViewModel) {
    val failure = viewModel.spInfoManager.syncSpInfo().p()
    emit(failure)
}
