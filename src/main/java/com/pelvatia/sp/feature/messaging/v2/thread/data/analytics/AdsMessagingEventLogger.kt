/*
 * Connects the messaging library's two logger interfaces to MessageHaDetailsViewEventHandler.
 * log() turns each MessageThreadAnalyticsEvent into a call on this class's own
 * MessagingEventLogger overrides, so events and direct library calls end in the same methods. Only
 * page load, send, sent, camera-button and send-photo calls reach the handler. Every other
 * override is empty, and unmatched events fall into the else branch and are dropped.
 */
package com.pelvatia.sp.feature.messaging.v2.thread.data.analytics

import com.pelvatia.sp.feature.messageHaDetails.ui.MessageHaDetailsViewEventHandler
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.view.utils.MessagingEventLogger

/**
 * Maps messaging library log calls (and the thread's events) onto MessageHaDetailsViewEventHandler. Only the overrides that
 * call the handler record anything; the rest do nothing.
 */
class AdsMessagingEventLogger(
    private val eventHandler: MessageHaDetailsViewEventHandler
) : MessagingEventLogger, MessageThreadEventLogger {

    /** The message thread's events, each logged as the matching call below. */
    override suspend fun log(event: MessageThreadAnalyticsEvent) {
        // Events with no branch here reach the else branch and record nothing. A SendSuccessful
        // with hasMedia true goes to logPhotoSent, which is empty, so only sends without media
        // reach onMessageSent.
        when (event) {
            is MessageThreadAnalyticsEvent.CameraButtonTapped -> logPhotoIconTap()
            is MessageThreadAnalyticsEvent.OpenFilePickerTapped -> logSendPhotoTap()
            is MessageThreadAnalyticsEvent.CameraPermissionsRequested ->
                if (event.granted) logCameraPermissionAllowed() else logCameraPermissionNotAllowed()
            is MessageThreadAnalyticsEvent.CannedMessagesDisplayed -> logCannedMessageListDisplayed(event.description)
            is MessageThreadAnalyticsEvent.CannedMessageSent -> logCannedMessageSent(event.description)
            is MessageThreadAnalyticsEvent.LoadMessagesFailed -> logErrorLoading(event.error?.localizedMessage)
            is MessageThreadAnalyticsEvent.SendMessageEvent.Sending -> {
                // A first send (isRetry false) reaches onSendMessage. A retry goes to the empty
                // logMessageRetry, and logMessageSending is empty too, so a retry records nothing.
                if (event.isRetry) logMessageRetry() else logMessageSend()
                logMessageSending()
            }
            is MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful ->
                if (event.hasMedia) logPhotoSent() else logMessageSentWithTimestamp()
            is MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed -> logErrorSending()
            is MessageThreadAnalyticsEvent.MediaPreviewGalleryDisplayed -> logGalleryPreviewTap(event.items)
            is MessageThreadAnalyticsEvent.MessageTextLinkTapped.Address -> logAddressTap()
            is MessageThreadAnalyticsEvent.MessageTextLinkTapped.Email -> logEmailTap()
            is MessageThreadAnalyticsEvent.MessageTextLinkTapped.PhoneNumber -> logPhoneTap()
            is MessageThreadAnalyticsEvent.MessageTextLinkTapped.Url -> logUrlTap()
            is MessageThreadAnalyticsEvent.SeeProjectDetailsTapped ->
                logSeeProjectDetailsTapped(event.srOid, event.conversationSid)
            else -> {}
        }
    }

    /**
     * params is ignored. elapsedTime goes on unchanged as milliseconds, tagged with the fixed
     * version label "v2".
     */
    override fun logPageLoad(elapsedTime: Long, params: Map<String, Any>?) {
        eventHandler.onMessagesLoaded(
            elapsedTimeMillis = elapsedTime,
            messagingVersion = "v2"
        )
    }

    /**
     * Reached from SendSuccessful without media, and from the library calling it directly.
     */
    override fun logMessageSentWithTimestamp() {
        eventHandler.onMessageSent()
    }

    /**
     * Reached only for non-retry Sending events, plus any direct library call.
     */
    override fun logMessageSend() {
        eventHandler.onSendMessage()
    }

    override fun logMessageSending() {
        // no-op
    }
    override fun logMessageRetry() {
        // no-op
    }

    /**
     * CameraButtonTapped arrives here and becomes onCameraBtnTapped.
     */
    override fun logPhotoIconTap() {
        eventHandler.onCameraBtnTapped()
    }

    /**
     * OpenFilePickerTapped is routed here, so opening the file picker is recorded as
     * onSendPhotoTap.
     */
    override fun logSendPhotoTap() {
        eventHandler.onSendPhotoTap()
    }

    override fun logGalleryPreviewTap(numberOfGalleryItems: Int) {
        // no-op
    }

    override fun logPhotoSent() {
        // no-op
    }

    override fun logCameraPermissionAllowed() {
        // no-op
    }

    override fun logCameraPermissionNotAllowed() {
        // no-op
    }

    override fun logGalleryPermissionAllowed() {
        // no-op
    }

    override fun logGalleryPermissionNotAllowed() {
        // no-op
    }

    override fun logCannedMessageListDisplayed(eventName: String) {
        // no-op
    }

    override fun logCannedMessageSent(eventName: String) {
        // no-op
    }

    override fun logPhoneTap() {
        // no-op
    }

    override fun logAddressTap() {
        // no-op
    }

    override fun logEmailTap() {
        // no-op
    }

    override fun logUrlTap() {
        // no-op
    }

    override fun logEmailEntry() {
        // no-op
    }

    override fun logPushNotificationEntry() {
        // no-op
    }

    override fun logErrorLoading(error: String?) {
        // no-op
    }

    override fun logErrorSending() {
        // no-op
    }

    /**
     * The type of the event's srOid decides which of these two overloads log() calls. Both record
     * nothing.
     */
    override fun logSeeProjectDetailsTapped(srOid: Long, conversationSid: String) {
        // no-op
    }

    override fun logSeeProjectDetailsTapped(srOid: String, conversationSid: String) {
        // no-op
    }
}
