package com.norrino.sharedcomponents.automatedmessages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for setting the opt-in status for automated messages.
 *
 * @param source The upstream flow that this flow wraps. Flow values come from this upstream.
 * @param viewModel The [AutomationsViewModel] that this flow feeds to update the UI.
 * @param optedIn True if the automated messages have been opted in.
 */
internal class OptInStatusFlow(
    private val source: Flow<*>,
    private val viewModel: AutomationsViewModel,
    private val optedIn: Boolean
) : Flow<Unit> {

    /**
     * Each call to collect subscribes to source again, so every collector repeats the upstream
     * work rather than sharing one run.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Each upstream value is handled by the collector, which emits Unit downstream
        source.collect(OptInStatusCollector(collector, viewModel, optedIn))
    }
}
