/*
 * Turns the messaging library's thread analytics events into calls on AnalyticsInterface. log
 * matches each event type and hands it to a track method. Most of those go through trackEvent,
 * which picks the pipeline or the regular event name using the isFromPipeline flag fixed when the
 * Factory builds the logger. It then lowercases that name and drops null-valued properties. Events
 * that match no branch are ignored. logPageLoad is a separate entry point that reports load time,
 * tagged with isFromDeepLink, followed by a page view.
 */
package com.norrino.pros.messaging.v2.data.analytics

import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.entities.InboxAttributes
import com.norrino.sharedcomponents.analytics.model.events.PhotoAttached
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Both flags are supplied per instance through Factory and stay fixed for the logger's lifetime,
 * while analyticsInterface comes from the Dagger graph.
 */
class ProMessageThreadEventLogger @AssistedInject constructor(
    @Assisted("isFromPipeline") private val isFromPipeline: Boolean,
    @Assisted("isFromDeepLink") private val isFromDeepLink: Boolean,
    private val analyticsInterface: AnalyticsInterface,
) : MessageThreadEventLogger {

    /**
     * The assisted identifiers are required because both parameters are Boolean; without them
     * Dagger could not tell the two apart.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("isFromPipeline") isFromPipeline: Boolean,
            @Assisted("isFromDeepLink") isFromDeepLink: Boolean,
        ): ProMessageThreadEventLogger
    }

    /**
     * Each event produces zero or more analytics calls, and any event type not listed falls to the
     * empty else branch and is dropped.
     */
    override suspend fun log(event: MessageThreadAnalyticsEvent) {
        when (event) {
            is MessageThreadAnalyticsEvent.CameraButtonTapped -> trackCameraIconTap()
            is MessageThreadAnalyticsEvent.OpenFilePickerTapped -> trackPhotoTap()
            is MessageThreadAnalyticsEvent.CameraPermissionsRequested -> {
                // A single permission event records either the allow or the don't-allow result,
                // never both.
                if (event.granted) {
                    trackCameraPermissionsAllowed()
                } else {
                    trackCameraPermissionsDenied()
                }
            }

            is MessageThreadAnalyticsEvent.CannedMessageSent -> trackCannedMessageSent(event.description)
            is MessageThreadAnalyticsEvent.CannedMessagesDisplayed -> trackCannedMessagesDisplayed(event.description)
            is MessageThreadAnalyticsEvent.LoadMessagesFailed -> trackLoadMessagesFailed(event.error?.localizedMessage)
            is MessageThreadAnalyticsEvent.SendMessageEvent.Sending -> {
                // Retry is checked before media, so a retried photo message counts only as a
                // retry. Example: isRetry=true and hasMedia=true gives trackRetryTap, then
                // trackSendingMessage. The generic sending event below is recorded in all three
                // cases.
                if (event.isRetry) {
                    trackRetryTap()
                } else if (event.hasMedia) {
                    trackSendPhoto(event)
                } else {
                    trackMessageSend(event)
                }
                trackSendingMessage(event)
            }

            is MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful -> trackMessageSent(event)
            is MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed -> trackSendFailed(event)
            is MessageThreadAnalyticsEvent.MediaPreviewGalleryDisplayed -> trackMediaPreviewGalleryOpened(
                numberOfGalleryItems = event.items,
            )

            is MessageThreadAnalyticsEvent.MessageTextLinkTapped.Address -> trackAddressTap()
            is MessageThreadAnalyticsEvent.MessageTextLinkTapped.Email -> trackEmailTap()
            is MessageThreadAnalyticsEvent.MessageTextLinkTapped.PhoneNumber -> trackPhoneNumberTap()
            is MessageThreadAnalyticsEvent.MessageTextLinkTapped.Url -> trackUrlTap()

            else -> {}
        }
    }

    /**
     * Example: elapsedTime 350 with params null sends "page load" with millisecondsToLoad "350",
     * pageName "Message Thread" and the deep-link flag.
     */
    override fun logPageLoad(
        elapsedTime: Long,
        params: Map<String, Any>?,
    ) {
        val eventName = "Page Load"
            .lowercase()
        val additionalParams = mutableMapOf<String, Any?>(
            "millisecondsToLoad" to elapsedTime.toString(),
            "pageName" to "Message Thread",
            "isFromDeepLink" to isFromDeepLink
        )
        // Caller params are merged after the defaults, so a caller key such as pageName replaces
        // the default value.
        params?.run { additionalParams.putAll(this) }
        analyticsInterface.trackEvent(
            screenName = null,
            eventName = eventName,
            additionalProperties = (additionalParams).nonNullValues()
        )
        // The page view is recorded after the page-load event, using the conversation location.
        analyticsInterface.trackPageView(AnalyticsScreenLocation.CONVERSATION.description)
    }

    fun trackAddressTap() {
        trackEvent(
            regularEvent = "SP App Message Thread: Address",
            pipelineEvent = "Pipeline Message Preview: Address",
        )
    }

    fun trackCameraIconTap() {
        trackEvent(
            regularEvent = "SP App Message Thread: Camera Icon Tap",
            pipelineEvent = "Pipeline Message Preview: Camera Icon Tap",
        )
        // Alongside the named event, a described event carries the conversation as its component
        // location.
        analyticsInterface.trackDescribed(
            "Camera icon selected",
            listOf(
                ComponentAttributes(
                    componentLocation = AnalyticsScreenLocation.CONVERSATION.description,
                )
            )
        )
    }

    fun trackCameraPermissionsAllowed() {
        analyticsInterface.trackEvent(
            screenName = null,
            eventName = "SP App Camera Permissions: Allow".lowercase(),
        )
    }

    fun trackCameraPermissionsDenied() {
        analyticsInterface.trackEvent(
            screenName = null,
            eventName = "SP App Camera Permissions: Don't Allow".lowercase(),
        )
    }

    /**
     * Only an exact match with the scenario 1 description selects scenario 1. Any other string,
     * including an unexpected one, is reported as scenario 2.
     */
    fun trackCannedMessagesDisplayed(eventName: String) {
        val screenName =
            if (eventName == AnalyticsScreenLocation.CANNED_MESSAGES_SCENARIO_1.description) {
                AnalyticsScreenLocation.CANNED_MESSAGES_SCENARIO_1.description
            } else {
                AnalyticsScreenLocation.CANNED_MESSAGES_SCENARIO_2.description
            }
        analyticsInterface.trackScreenView(
            screenName = screenName,
        )
    }

    /**
     * The incoming description is recorded as the "template" property of the canned-message
     * action.
     */
    fun trackCannedMessageSent(eventName: String) {
        analyticsInterface.trackScreenEvent(
            screenName = AnalyticsScreenLocation.MESSAGE_THREAD.description,
            description = AnalyticsUserAction.CANNED_MESSAGE.description,
            additionalProperties = mutableMapOf(
                "template" to eventName
            )
        )
    }

    fun trackEmailTap() {
        trackEvent(
            regularEvent = "SP App Message Thread: Email",
            pipelineEvent = "Pipeline Message Preview: Email",
        )
    }

    /**
     * A null error gives null params, which trackEvent turns into an empty property map rather
     * than an "error" entry.
     */
    fun trackLoadMessagesFailed(error: String?) {
        val params = error?.let { mapOf("error" to it) }
        trackEvent(
            regularEvent = "SP App Message Thread: Error Loading Messages",
            pipelineEvent = "Pipeline Message Preview: Error Loading Messages",
            params = params
        )
    }

    /**
     * Two events are recorded: first the message-failed action with the send parameters, then the
     * named error event. That second event carries the error text only when one is present.
     */
    fun trackSendFailed(event: MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed) {
        analyticsInterface.trackEvent(
            screenName = AnalyticsScreenLocation.MESSAGE_THREAD.description,
            eventName = AnalyticsUserAction.MESSAGE_FAILED.event,
            additionalProperties = (buildSendMessageParams(event).toMutableMap()).nonNullValues()
        )
        val errorParams = event.error?.localizedMessage?.let {
            mapOf("error" to it)
        }
        trackEvent(
            regularEvent = "SP App Message Thread: Error Sending",
            pipelineEvent = "Pipeline Message Preview: Error Sending",
            params = errorParams
        )
    }

    /**
     * Shared path for the paired event names. Example: with isFromPipeline true, the URL tap sends
     * "pipeline message preview: url". Missing params become an empty map, and null values are
     * removed before sending.
     */
    fun trackEvent(
        regularEvent: String,
        pipelineEvent: String,
        params: Map<String, Any?>? = null,
    ) {
        val eventName = if (isFromPipeline) pipelineEvent else regularEvent
        analyticsInterface.trackEvent(
            screenName = null,
            eventName = eventName.lowercase(),
            additionalProperties = (params?.toMutableMap() ?: mutableMapOf()).nonNullValues()
        )
    }

    /**
     * Metadata items are copied first, then conversationSid and messageUuid are put, so those two
     * overwrite any metadata key with the same name. Example: QuickMessageTextMessageType adds
     * messageType "quick message". Null ids are kept here and removed by nonNullValues at the
     * callers.
     */
    fun buildSendMessageParams(event: MessageThreadAnalyticsEvent.SendMessageEvent): MutableMap<String, Any?> =
        mutableMapOf<String, Any?>().apply {
        this.putAll(event.textMessageMetadata?.items ?: emptyMap())
        put("conversationSid", event.conversationSid)
        put("messageUuid", event.messageUuid)
    }

    fun trackMediaPreviewGalleryOpened(numberOfGalleryItems: Int) {
        // The count is sent as a string, e.g. 3 becomes "3".
        val params = HashMap<String, String>().apply {
            put("num_in_preview", numberOfGalleryItems.toString())
        }
        analyticsInterface.trackEvent(
            screenName = null,
            eventName = "SP App Message Thread Preview Gallery: Open".lowercase(),
            additionalProperties = params
        )
    }

    fun trackRetryTap() {
        trackEvent(
            regularEvent = "SP App Message Thread: Retry",
            pipelineEvent = "Pipeline Message Preview: Retry",
        )
    }

    fun trackMessageSend(event: MessageThreadAnalyticsEvent.SendMessageEvent) {
        analyticsInterface.trackScreenEvent(
            screenName = AnalyticsScreenLocation.MESSAGE_THREAD.description,
            description = AnalyticsUserAction.MESSAGE.description,
        )
        trackEvent(
            regularEvent = "SP App Message Thread: Send",
            pipelineEvent = "Pipeline Message Preview: Send",
        )
        analyticsInterface.trackDescribed(
            description = AnalyticsScreenLocation.CONVERSATION.description,
            entities = listOf(
                InboxAttributes(
                    twilioParticipantSID = event.participantId,
                    twilioConversationSID = event.conversationSid
                )
            )
        )
    }

    fun trackSendingMessage(event: MessageThreadAnalyticsEvent.SendMessageEvent.Sending) {
        // The event carries its own name and properties, which are forwarded unchanged before the
        // paired sending event.
        analyticsInterface.trackEvent(
            eventName = event.eventName,
            additionalProperties = event.eventProperties
        )
        trackEvent(
            regularEvent = "SP App Message Thread: Sending",
            pipelineEvent = "Pipeline Message Preview: Sending",
        )
    }

    /**
     * Uses the same parameter map as the failed-send event, so sent and failed records share
     * message type, conversation and message ids.
     */
    fun trackMessageSent(event: MessageThreadAnalyticsEvent.SendMessageEvent) {
        analyticsInterface.trackEvent(
            screenName = AnalyticsScreenLocation.MESSAGE_THREAD.description,
            eventName = AnalyticsUserAction.MESSAGE_SENT.event,
            additionalProperties = (buildSendMessageParams(event).toMutableMap()).nonNullValues()
        )
        trackEvent(
            regularEvent = "SP App Message Thread: Sent with Timestamp",
            pipelineEvent = "Pipeline Message Preview: Sent with Timestamp",
        )
    }

    fun trackPhotoTap() {
        trackEvent(
            regularEvent = "SP App Message Thread: Sent Photo Tap",
            pipelineEvent = "Pipeline Message Preview: Sent Photo Tap",
        )
        // The second event is a described event tied to the conversation location.
        analyticsInterface.trackDescribed(
            description = "Photo upload icon selected",
            entities = listOf(
                ComponentAttributes(
                    componentLocation = AnalyticsScreenLocation.CONVERSATION.description,
                )
            )
        )
    }

    fun trackSendPhoto(event: MessageThreadAnalyticsEvent.SendMessageEvent) {
        trackEvent(
            regularEvent = "SP App Message Thread: Send Photo",
            pipelineEvent = "Pipeline Message Preview: Send Photo",
        )
        // The Snowplow PhotoAttached event marks multimedia as attached and carries both the
        // conversation and the component context.
        analyticsInterface.trackSnowplowEvent(
            event = PhotoAttached(),
            entities = listOf(
                InboxAttributes(
                    twilioParticipantSID = event.participantId,
                    twilioConversationSID = event.conversationSid,
                    multiMediaAttached = true
                ),
                ComponentAttributes(
                    componentLocation = AnalyticsScreenLocation.CONVERSATION.description,
                )
            )
        )
    }

    fun trackUrlTap() {
        trackEvent(
            regularEvent = "SP App Message Thread: URL",
            pipelineEvent = "Pipeline Message Preview: URL",
        )
    }

    /**
     * Unlike the other track methods this one is private, so it is reached only through log.
     */
    private fun trackPhoneNumberTap() {
        trackEvent(
            regularEvent = "SP App Message Thread: Phone Number",
            pipelineEvent = "Pipeline Message Preview: Phone Number",
        )
    }

    /** The analytics reporters take no null values: entries without a value are left out. */
    private fun Map<String, Any?>.nonNullValues(): Map<String, Any> =
        entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
