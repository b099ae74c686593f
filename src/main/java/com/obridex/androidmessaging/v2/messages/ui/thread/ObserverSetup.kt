/*
 * Wires each view model stream to the fragment's render methods, all tied to the given scope so
 * they stop when it is cancelled. Each flow is collected on its own, so no ordering holds between
 * updates from different streams.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

fun MessageThreadFragment.observeViewModel(scope: CoroutineScope) {

    viewModel.uiState.onEach { processUiState(it) }.launchIn(scope)
    viewModel.conversationTitleUiState.onEach {
        processConversationTitleUiState(
            it
        )
    }.launchIn(scope)
    viewModel.otherUserRatingUiState.onEach {
        processProRatingUiState(
            it
        )
    }.launchIn(scope)
    viewModel.projectDetailsUiState.onEach {
        processProjectDetailsUiState(
            it
        )
    }.launchIn(scope)

    scope.launch {
        // collectLatest cancels an unfinished processMessageListUiState when a newer message list
        // arrives.
        viewModel.messagesUiState.collectLatest {
            processMessageListUiState(it)
        }
    }

    /** Events  */
    viewModel.events.onEach { processEvent(it) }.launchIn(scope)

    /** Media Attachments */
    viewModel.pendingMediaAttachments.onEach {
        if (it.isNotEmpty()) attachMediaToMessage(it)
        else hideMediaAttachments()
    }.launchIn(scope)

    viewModel.textMessageFlow.onEach {
        // Caps the message box at 1600 characters: text of 1601 or more is cut back to its first
        // 1600.
        if (it.toString().length >= 1601) {
            messageBox.setText(messageBox.text.toString().take(1600))
        }
    }.launchIn(scope)

    viewModel.sendMessageInputsUiState.onEach {
        processSendMessageInputUiState(it)
    }.launchIn(scope)
}
