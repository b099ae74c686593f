/*
 * Retries sending a text message, identified by its uuid, from the thread view model. Before the
 * retry it tries to log a Sending analytics event marked as a retry without media. It gathers the
 * conversation, current user, client name, project srOid and participant from the view model's
 * flows and repositories. The retry runs afterwards whatever happened with analytics, and a failed
 * result is only logged as a warning.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.model.SendMessageResult
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import kotlinx.coroutines.flow.first
import kotlin.reflect.KClass

internal suspend fun MessageThreadViewModel.resendTextMessage(message: MessageItemUiState) {
    val messageId = message.uuid
    val isRetry = true
    val hasMedia = false
    // Analytics for the retry; any missing piece skips the event but not the resend.
    run {
        // first() suspends until the flow emits and takes that one value.
        val conversationId = conversationSidFlow.first()
        if (conversationId == null) {
            messagingLog.i("Conversation sid not found for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName}")
            return@run
        }
        val author = authenticationRepository.getCurrentUser()?.id
        if (author == null) {
            messagingLog.i("Author not found for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName}")
            return@run
        }
        // An empty client name counts as missing, so it also skips the event.
        val sourceName = clientConversationRepository.clientName.ifEmpty { null }
        if (sourceName == null) {
            messagingLog.i("Tracking source not found for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName}")
            return@run
        }
        val srOid = projectDetailsUiState.value.srOid
        // Unlike the checks above, a missing participant does not skip the event; it is logged and
        // an empty string is sent instead.
        val participantSid = currentParticipantSid.first() ?: run {
            messagingLog.i("Participant id not found for analytics event: ${MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName}")
            ""
        }
        val eventClass: KClass<out MessageThreadAnalyticsEvent> =
            MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class
        // eventClass is Sending, so this branch builds the event; each branch passes the same
        // gathered values in the same order.
        val sendMessageEvent: MessageThreadAnalyticsEvent? = when (eventClass) {
            MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class ->
                MessageThreadAnalyticsEvent.SendMessageEvent.Sending(
                    messageId, author,
                    hasMedia,
                    isRetry,
                    conversationId,
                    sourceName,
                    textMessageArg?.metadata,
                    srOid,
                    participantSid,
                )

            MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class ->
                MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful(
                    messageId, author,
                    hasMedia,
                    isRetry,
                    conversationId,
                    sourceName,
                    textMessageArg?.metadata,
                    srOid,
                    participantSid,
                )

            // SendFailed takes one extra argument before the metadata, passed as null here.
            MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed::class ->
                MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed(
                    messageId, author,
                    hasMedia,
                    isRetry,
                    conversationId,
                    sourceName,
                    null,
                    textMessageArg?.metadata,
                    srOid,
                    participantSid,
                )

            else -> null
        }
        sendMessageEvent?.let { event ->
            log(event)
        }
    }

    // Runs after the analytics block, so the event is logged before the send is attempted.
    getMessageThreadManager().retrySendTextMessage(messageId).also { result ->
        if (result is SendMessageResult.Failed) {
            // A failed retry is logged with its cause and not rethrown; the function returns
            // nothing either way.
            messagingLog.w(result.cause, "Text Message retry send failed")
        }
    }
}
