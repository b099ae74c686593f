/*
 * Turns a stream of canned-message lists into canned-messages UI state, one item per list, and
 * only while someone collects it. For each list it logs a displayed event through the view model
 * and builds a state whose send action calls the model's sendCannedMessage.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.data.canned.CannedMessageListDto
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.toUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class CannedMessagesListFlow(
    private val upstream: Flow<CannedMessageListDto>,
    private val model: MessageThreadViewModel
) : Flow<MessageItemUiState.CannedMessagesList> {
    override suspend fun collect(collector: FlowCollector<MessageItemUiState.CannedMessagesList>) =
        upstream.collect { dto ->
            with(model) {
                // Logging runs in a separate coroutine, so the emit below does not wait for it,
                // and it can finish after this collection is cancelled.
                viewModelScope.launch {
                    log(MessageThreadAnalyticsEvent.CannedMessagesDisplayed(dto.eventName))
                }
                collector.emit(
                    dto.toUiState(::sendCannedMessage)
                )
            }
        }
}
