package com.norrino.sharedcomponents.automatedmessages

import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageTemplate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for setting the template message for automated messages.
 *
 * @param source The upstream flow that this flow wraps. Flow values come from this upstream.
 * @param viewModel The [AutomationsViewModel] that this flow feeds to update the UI. We update
 * [AutomationsViewModel._uiState] when the emissions are successful.
 * @param template The template that the caller requests to set, but is not guaranteed.
 */
internal class TemplateMessageFlow(
    private val source: Flow<Result<*>>,
    private val viewModel: AutomationsViewModel,
    private val template: AutomatedMessageTemplate
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Because source is typed Result<*>, the collector's cast to Result always succeeds here.
        // Each collect runs the upstream again.
        source.collect(TemplateMessageCollector<Result<*>>(collector, viewModel, template))
    }
}
