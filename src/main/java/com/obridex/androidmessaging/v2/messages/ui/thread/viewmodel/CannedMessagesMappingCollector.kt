/*
 * Adapts a downstream collector of canned-message UI state so it can receive raw canned-message
 * list values. For each value, it first starts a separate coroutine that logs the list's event
 * name through the view model's logger. It then converts the value with toUiState and forwards the
 * result downstream.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import androidx.lifecycle.viewModelScope

import com.obridex.androidmessaging.v2.messages.data.canned.CannedMessageListDto
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.toUiState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collector that maps CannedMessageListDto to MessageItemUiState.CannedMessagesList.
 */
class CannedMessagesMappingCollector(
    private val collector: FlowCollector<MessageItemUiState.CannedMessagesList>,
    private val viewModel: MessageThreadViewModel
) : FlowCollector<CannedMessageListDto> {

    override suspend fun emit(value: CannedMessageListDto) {
        // The launch is not awaited, so logging never delays the downstream emit, and the two may
        // complete in either order.
        viewModel.viewModelScope.launch {
            viewModel.logger.logCannedMessageListDisplayed(value.eventName)
        }

        collector.emit(
            value.toUiState(
                onMessageViewed = cannedMessagesLambda2(viewModel)
            )
        )
    }
}
