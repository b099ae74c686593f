package com.pelvatia.sp.ui.inbox

import android.view.View
import android.widget.Toast
import com.pelvatia.sp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun AutomationsFragment.observeAutomations(coroutineScope: CoroutineScope) {
    observeSelectedTemplateFlow(coroutineScope)
    observeUiState(coroutineScope)
    observeEvents(coroutineScope)

    // With no sp in the session, both requests use id 0.
    viewModel.getOptInStatus(store.currentState().session.sp?.id ?: 0L)
    viewModel.getAutomatedMessage(store.currentState().session.sp?.id ?: 0L)
}

/** The template text follows the selection the chooser makes. */
internal fun AutomationsFragment.observeSelectedTemplateFlow(coroutineScope: CoroutineScope) {
    viewModel.selectedTemplateFlow
        .onEach { position -> binding.templateText.text = viewModel.templateTexts[position] }
        .launchIn(coroutineScope)
}

/**
 * Opted in, the switch and template controls show; not yet opted in, the button that turns the
 * automation on shows instead.
 */
internal fun AutomationsFragment.observeUiState(coroutineScope: CoroutineScope) {
    viewModel.uiState
        .onEach { state ->
            binding.automationOnOffSwitch.isChecked = state.optedIn
            binding.automationControlsContainer.visibility = if (state.optedIn) View.VISIBLE else View.GONE
            binding.useAutomationButton.visibility = if (state.optedIn) View.GONE else View.VISIBLE
        }
        .launchIn(coroutineScope)
}

/** Shows the progress while a request runs and a message when one fails. */
internal fun AutomationsFragment.observeEvents(coroutineScope: CoroutineScope) {
    viewModel.events
        .onEach { event ->
            binding.loadingIndicator.visibility =
                if (event is AutomationsViewModel.AutomationsEvent.Loading) View.VISIBLE else View.GONE
            when (event) {
                is AutomationsViewModel.AutomationsEvent.ErrorOptingIn,
                is AutomationsViewModel.AutomationsEvent.ErrorGettingMessage,
                is AutomationsViewModel.AutomationsEvent.ErrorSettingMessage ->
                    Toast.makeText(requireContext(), R.string.snackbar_network_error, Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        }
        .launchIn(coroutineScope)
}
