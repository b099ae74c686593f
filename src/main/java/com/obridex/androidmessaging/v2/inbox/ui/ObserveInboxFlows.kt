/*
 * Collects the view model's UI state and event flows in the given scope, passing each value to
 * handleUiState or handleEvent until the scope is cancelled.
 */
package com.obridex.androidmessaging.v2.inbox.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun InboxFragment.observeInboxFlows(scope: CoroutineScope) {
    viewModel.uiState.onEach {
        handleUiState(it)
    }.launchIn(scope)

    viewModel.events.onEach {
        handleEvent(it)
    }.launchIn(scope)
}
