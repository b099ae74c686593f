/*
 * Defines the closed set of analytics events a message thread can report, so consumers can match
 * them exhaustively with when. The three send-lifecycle events share one message's identity fields
 * through SendMessageEvent. Only Sending also implements MessagingMetricEvent, supplying an event
 * name and a property map. Failures expose an optional throwable through ErrorEvent.
 */
package com.obridex.androidmessaging.v2.messages.data.analytics

import com.obridex.androidmessaging.v2.core.data.analytics.MessagingMetricEvent
import com.obridex.androidmessaging.v2.core.data.model.MessageType
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata

sealed interface MessageThreadAnalyticsEvent {
    sealed interface ErrorEvent : MessageThreadAnalyticsEvent {
        val error: Throwable?
    }

    sealed interface SendMessageEvent : MessageThreadAnalyticsEvent {
        val messageUuid: String
        val author: String
        val hasMedia: Boolean
        val isRetry: Boolean
        val conversationSid: String
        val messageType: String
            get() = (if (hasMedia) MessageType.Media else MessageType.Text).name.uppercase()
        val trackingSource: String
        val textMessageMetadata: TextMessageMetadata?
        val srOid: String?
        val participantId: String

        data class Sending(
            override val messageUuid: String,
            override val author: String,
            override val hasMedia: Boolean,
            override val isRetry: Boolean,
            override val conversationSid: String,
            override val trackingSource: String,
            override val textMessageMetadata: TextMessageMetadata?,
            override val srOid: String?,
            override val participantId: String
        ) : SendMessageEvent, MessagingMetricEvent {
            override val eventName = "Twilio Conversation Message Attempted"
            /**
             * Built once, on first access, per instance. It carries only five keys, so isRetry,
             * hasMedia, textMessageMetadata, srOid and participantId are not reported. The media
             * flag appears only indirectly, through messageType.
             */
            override val eventProperties: Map<String, Any> by lazy {
                mapOf(
                    "messageUuid" to messageUuid,
                    "trackingSource" to trackingSource,
                    "conversationSid" to conversationSid,
                    "author" to author,
                    "messageType" to messageType
                )
            }
        }

        /**
         * Has the same fields as Sending but no metric name or property map, because it implements
         * neither MessagingMetricEvent nor ErrorEvent.
         */
        data class SendSuccessful(
            override val messageUuid: String,
            override val author: String,
            override val hasMedia: Boolean,
            override val isRetry: Boolean,
            override val conversationSid: String,
            override val trackingSource: String,
            override val textMessageMetadata: TextMessageMetadata?,
            override val srOid: String?,
            override val participantId: String
        ) : SendMessageEvent

        /**
         * Is both a SendMessageEvent and an ErrorEvent, so in a when expression it goes to
         * whichever of those two branches is checked first.
         */
        data class SendFailed(
            override val messageUuid: String,
            override val author: String,
            override val hasMedia: Boolean,
            override val isRetry: Boolean,
            override val conversationSid: String,
            override val trackingSource: String,
            override val error: Throwable?,
            override val textMessageMetadata: TextMessageMetadata?,
            override val srOid: String?,
            override val participantId: String
        ) : SendMessageEvent, ErrorEvent
    }

    /**
     * The error may be null when a load fails without an exception to attach.
     */
    data class LoadMessagesFailed(override val error: Throwable?) : ErrorEvent
    object OpenFilePickerTapped : MessageThreadAnalyticsEvent
    object CameraButtonTapped : MessageThreadAnalyticsEvent
    data class CameraPermissionsRequested(val granted: Boolean) : MessageThreadAnalyticsEvent
    data class SeeProjectDetailsTapped(
        val srOid: String,
        val conversationSid: String,
        val participantId: String,
    ) : MessageThreadAnalyticsEvent
    /**
     * A sealed parent with one object per detected link kind, so each tap is reported without a
     * payload.
     */
    sealed class MessageTextLinkTapped : MessageThreadAnalyticsEvent {
        object Email : MessageTextLinkTapped()
        object Url : MessageTextLinkTapped()
        object PhoneNumber : MessageTextLinkTapped()
        object Address : MessageTextLinkTapped()
    }
    /**
     * Holds a count of gallery items, not the items themselves.
     */
    data class MediaPreviewGalleryDisplayed(val items: Int) : MessageThreadAnalyticsEvent
    data class MediaAttached(val srOid: String, val participantId: String, val conversationSid: String) : MessageThreadAnalyticsEvent
    data class CannedMessagesDisplayed(val description: String) : MessageThreadAnalyticsEvent
    data class CannedMessageSent(val description: String) : MessageThreadAnalyticsEvent
}
