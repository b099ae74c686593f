package com.pelvatia.sp.ui.inbox

import kotlinx.coroutines.CoroutineScope

internal fun AutomationsFragment.observeAutomations(coroutineScope: CoroutineScope) {
    observeSelectedTemplateFlow(coroutineScope)
    observeUiState(coroutineScope)
    observeEvents(coroutineScope)

    // With no sp in the session, both requests use id 0.
    viewModel.getOptInStatus(store.currentState().session.sp?.id ?: 0L)
    viewModel.getAutomatedMessage(store.currentState().session.sp?.id ?: 0L)
}
