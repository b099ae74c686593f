/*
 * Exposes an upstream flow of canned-message lists as a flow of UI states. The mapping happens in
 * a collector that shares this flow's view model.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.messages.data.canned.CannedMessageListDto
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow<MessageItemUiState.CannedMessagesList> that maps the upstream
 * Flow<CannedMessageListDto> to UI models.
 */
class CannedMessagesMappingFlow(
    private val upstream: Flow<CannedMessageListDto>,
    private val viewModel: MessageThreadViewModel
) : Flow<MessageItemUiState.CannedMessagesList> {

    override suspend fun collect(
        collector: FlowCollector<MessageItemUiState.CannedMessagesList>
    ) {
        // The flow is cold: each collect call subscribes to upstream again with a fresh mapping
        // collector. The call suspends until upstream completes or fails.
        upstream.collect(
            CannedMessagesMappingCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
