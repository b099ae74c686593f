/*
 * Starts two collectors in the given scope, sending message states to setupMessages and project
 * details to updateProjectDetails.
 */
package com.obridex.androidmessaging.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal fun MessagingFragment.observeMessagingState(scope: CoroutineScope) {
    scope.launch {
        // collectLatest cancels the handling of an older state when a newer one arrives, and null
        // states are skipped.
        viewModel.messagesUiState.collectLatest { state ->
            state?.let { loadedState ->
                setupMessages(loadedState)
            }
        }
    }
    viewModel.getProjectDetailsUiState().onEach { state ->
        updateProjectDetails(state)
    }.launchIn(scope)
}
