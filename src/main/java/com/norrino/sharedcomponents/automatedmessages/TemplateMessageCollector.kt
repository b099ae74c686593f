package com.norrino.sharedcomponents.automatedmessages

import com.norrino.sharedcomponents.automatedmessages.AutomationsViewModel.Event
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageTemplate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the [Result] emissions of the upstream flow. This updates the view model if the
 * emission is a success. Otherwise, it sends a reset event.
 *
 * @param downstream Collector. We emit [Unit] to the [downstream] after each emission is handled.
 * @param viewModel We use this to update the view when we know the emission is a success.
 * @param template The template that is stored in the UI state on success.
 */
internal class TemplateMessageCollector<T>(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: AutomationsViewModel,
    private val template: AutomatedMessageTemplate
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the upstream emits anything other than a Result,
        // because T itself is unchecked.
        val result = value as Result<*>
        if (!result.isSuccess) {
            viewModel._events.emit(Event.Reset)
        } else {
            viewModel._events.emit(Event.ToastStyleSelected(viewModel.toastStyle))
            // Setting customText to null means the chosen template replaces any custom text the
            // user had entered.
            viewModel._uiState.emit(viewModel._uiState.value.copy(template = template, customText = null))
            viewModel.automatedMessageLogger.trackTemplateEnabled(template)
        }
        // Unit is sent on both success and failure, so downstream receives exactly one Unit per
        // upstream value.
        downstream.emit(Unit)
    }
}
