/*
 * Routes conversation-client callbacks into the view model. Most events launch an action object or
 * helper in viewModelScope, so the callback returns at once and the work runs under the view
 * model's lifecycle. Each action object is invoked with the launching coroutine scope. Both
 * shutdown callbacks clear the shared currentClient field. onMessageReceived reads that field to
 * request messages, and once it is null the request is skipped. The loaded messages come back
 * through onMessagesLoaded.
 */
package com.obridex.androidmessaging.view.viewmodel

import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.model.ConversationMessage
import com.obridex.androidmessaging.webservice.HAConversationsClient
import com.obridex.androidmessaging.webservice.HAConversationsClientCallbacks
import com.twilio.util.ErrorInfo
import kotlinx.coroutines.launch
import timber.log.Timber

internal class EstablishClientCallbacks(
    private val viewModel: MessagingViewModel
) : HAConversationsClientCallbacks {
    override fun onClientReady(client: HAConversationsClient) {
        viewModel.viewModelScope.launch {
            ClientReadyAction(viewModel, client)(this)
        }
    }

    override fun onMessageReceived(conversationMessage: ConversationMessage?) {
        viewModel.viewModelScope.launch {
            MessageReceivedAction(viewModel)(this)
        }
        // This runs right after the launch without waiting for MessageReceivedAction. The ?. call
        // skips the request when currentClient is null, as it is after either shutdown callback.
        viewModel.currentClient?.getMessages()
    }

    override fun errorLoadingClient(throwable: Throwable) {
        viewModel.logger.logErrorLoading("Error loading client : ${throwable.message}")
        Timber.e(throwable, "Error loading client : ${throwable.message}")
        viewModel.viewModelScope.launch {
            ErrorLoadingAction(viewModel)(this)
        }
    }

    override fun consumerTyping(typing: Boolean) {
        viewModel.isTypingFlow.value = typing
    }

    override fun onMessageSendError(conversationMessage: ConversationMessage, status: String) {
        viewModel.logger.logErrorSending()
        viewModel.viewModelScope.launch {
            MessageSendErrorAction(viewModel, conversationMessage, status)(this)
        }
    }

    override fun onMessageSent(
        conversationMessage: ConversationMessage,
        status: String,
        newMessageSid: String?
    ) {
        viewModel.logger.logMessageSentWithTimestamp()
        // A message counts as a photo when either media or mediaUri is set, so one holding only a
        // local URI is logged as a photo too.
        if (conversationMessage.media != null || conversationMessage.mediaUri != null)
            viewModel.logPhotoSent()
        viewModel.viewModelScope.launch {
            updateSentMessage(viewModel, conversationMessage, status, newMessageSid)
        }
    }

    override fun getUnconsumedMessages() {
        // no-op
    }

    override fun setUnconsumedMessages(unconsumedMessageCount: Long?) {
        // no-op
    }

    override fun setMessagesRead() {
        // no-op
    }

    override fun errorUnconsumedMessages(errorInfo: ErrorInfo?) {
        // no-op
    }

    override fun onMessagesLoaded(messages: ArrayList<ConversationMessage>) {
        Timber.i("onMessagesLoaded")
        viewModel.viewModelScope.launch {
            handleMessagesLoaded(viewModel, messages)
        }
    }

    override fun onShutdown() {
        // Unlike onClientShutdown, this only clears the client and launches no action.
        viewModel.currentClient = null
    }

    override fun onClientShutdown() {
        viewModel.currentClient = null
        viewModel.viewModelScope.launch { ClientShutdownAction(viewModel)(this) }
    }
}
