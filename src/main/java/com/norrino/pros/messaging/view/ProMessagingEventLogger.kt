/*
 * Records message-thread analytics for a screen that runs either as a regular thread or as a
 * pipeline preview. Most callbacks log one plain event through logger, and the constructor flag
 * isFromPipeline picks which of two names is used. Message sends also go to
 * segmentAnalyticsLogger. Canned-message sends and list displays go only to
 * segmentAnalyticsLogger, and all Segment entries are tagged with spId. Permission and
 * gallery-preview events ignore the flag, and the page-load and project-detail callbacks do
 * nothing. Each dependency defaults to the ManagerFactory singleton but can be passed in.
 */
package com.norrino.pros.messaging.view

import com.obridex.androidmessaging.view.utils.MessagingEventLogger
import com.norrino.library.logging.EventLogger
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.messaging.presenter.ConsumerMessagingEventLoggerOverride
import com.norrino.pros.spinfomanager.SpInfoManager

import java.util.HashMap

class ProMessagingEventLogger(
    private val isFromPipeline: Boolean,
    private val logger: EventLogger = ManagerFactory.getInstance().eventLogger,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger = ManagerFactory.getInstance().segmentAnalyticsLogger,
    private val spInfoManager: SpInfoManager = ManagerFactory.getInstance().spInfoManager
) : MessagingEventLogger, ConsumerMessagingEventLoggerOverride {

    /**
     * Resolved on the first call to logMessageSend, logCannedMessageSent or
     * logCannedMessageListDisplayed, then cached for this instance. Callbacks that only use logger
     * never call requireSpInfo, so whatever it does when no info is stored happens only on a
     * Segment path.
     */
    private val spId by lazy {
        spInfoManager.requireSpInfo().entityId
    }

    override fun logMessageSend() {
        // A send is recorded twice: first as a MESSAGE_THREAD/MESSAGE action in Segment, then as a
        // plain event under the regular or pipeline name.
        segmentAnalyticsLogger.log(
            Action(
                screen = AnalyticsScreenLocation.MESSAGE_THREAD,
                action = AnalyticsUserAction.MESSAGE
            ).getActionMetric(spId = spId)
        )
        logEvent("SP App Message Thread: Send", "Pipeline Message Preview: Send")
    }

    override fun logMessageSending() {
        logEvent("SP App Message Thread: Sending", "Pipeline Message Preview: Sending")
    }

    override fun logMessageSentWithTimestamp() {
        logEvent(
            "SP App Message Thread: Sent with Timestamp",
            "Pipeline Message Preview: Sent with Timestamp"
        )
    }

    override fun logCannedMessageSent(eventName: String) {
        // Only Segment records this, whatever isFromPipeline is. The eventName is passed as the
        // template property, so a value "X" produces template = X next to spId.
        segmentAnalyticsLogger.log(
            Action(
                screen = AnalyticsScreenLocation.MESSAGE_THREAD,
                action = AnalyticsUserAction.CANNED_MESSAGE
            ).getActionMetric(
                spId,
                mutableMapOf("template" to eventName)
            )
        )
    }

    override fun logCannedMessageListDisplayed(eventName: String) {
        // A name matching the scenario-1 description selects scenario 1. Any other value,
        // including one that is empty or unknown, falls through to scenario 2.
        val isScenarioOne =
            eventName == AnalyticsScreenLocation.CANNED_MESSAGES_SCENARIO_1.description
        val location = if (isScenarioOne)
            AnalyticsScreenLocation.CANNED_MESSAGES_SCENARIO_1
        else AnalyticsScreenLocation.CANNED_MESSAGES_SCENARIO_2

        // Logged as a screen view rather than an action, under the scenario location chosen above.
        segmentAnalyticsLogger.log(
            Screen(screen = location)
                .getScreenMetric(spId = spId)
        )
    }

    /**
     * The error text is not forwarded, so every loading failure produces the same event name.
     */
    override fun logErrorLoading(error: String?) {
        logEvent("SP App Message Thread: Error Loading Messages", "Pipeline Message Preview: Error Loading Messages")
    }

    override fun logErrorSending() {
        logEvent("SP App Message Thread: Error Sending", "Pipeline Message Preview: Error Sending")
    }

    override fun logPhoneTap() {
        logEvent("SP App Message Thread: Phone Number", "Pipeline Message Preview: Phone Number")
    }

    override fun logAddressTap() {
        logEvent("SP App Message Thread: Address", "Pipeline Message Preview: Address")
    }

    override fun logEmailTap() {
        logEvent("SP App Message Thread: Email", "Pipeline Message Preview: Email")
    }

    override fun logMessageRetry() {
        logEvent("SP App Message Thread: Retry", "Pipeline Message Preview: Retry")
    }

    override fun logPushNotificationEntry() {
        logEvent(
            "SP App Message Thread: Push Notification Entry",
            "Pipeline Message Preview: Push Notification Entry"
        )
    }

    override fun logEmailEntry() {
        logEvent("SP App Message Thread: Email Entry", "Pipeline Message Preview: Email Entry")
    }

    override fun logUrlTap() {
        logEvent("SP App Message Thread: URL", "Pipeline Message Preview: URL")
    }

    /**
     * Log this event when user allows access to camera.
     */
    override fun logCameraPermissionAllowed() {
        // Each permission event uses one fixed name and does not depend on isFromPipeline.
        logger.event("SP App Camera Permissions: Allow")
    }

    /**
     * Log this event when user does not allow access to camera.
     */
    override fun logCameraPermissionNotAllowed() {
        logger.event("SP App Camera Permissions: Don't Allow")
    }

    /**
     * Log this event when user allows access to gallery.
     */
    override fun logGalleryPermissionAllowed() {
        logger.event("SP App Photo Library Permissions: Allow")
    }

    /**
     * Log this event when user does not allow access to gallery.
     */
    override fun logGalleryPermissionNotAllowed() {
        logger.event("SP App Photo Library Permissions: Don't Allow")
    }

    /**
     * Log this event when user taps on an image preview.
     *
     * @param numberOfGalleryItems number of items in the gallery preview.
     */
    override fun logGalleryPreviewTap(numberOfGalleryItems: Int) {
        // The count is sent as a string, for example 3 items gives num_in_preview = "3". The event
        // name is fixed whatever isFromPipeline is.
        val params = HashMap<String, String>()
        params["num_in_preview"] = numberOfGalleryItems.toString()
        logger.event("SP App Message Thread Preview Gallery: Open", params)
    }

    override fun logSendPhotoTap() {
        logEvent("SP App Message Thread: Sent Photo Tap", "Pipeline Message Preview: Sent Photo Tap")
    }

    override fun logPhotoIconTap() {
        logEvent("SP App Message Thread: Camera Icon Tap", "Pipeline Message Preview: Camera Icon Tap")
    }

    override fun logPhotoSent() {
        logEvent("SP App Message Thread: Send Photo", "Pipeline Message Preview: Send Photo")
    }

    /**
     * Shared router for the paired names used by most callbacks. It logs exactly one event per
     * call: the pipeline name when isFromPipeline is true, otherwise the regular thread name.
     */
    private fun logEvent(regularEvent: String, pipelineEvent: String) {
        if (isFromPipeline) {
            logger.event(pipelineEvent)
        } else {
            logger.event(regularEvent)
        }
    }

    // Page load timing is not logged here.
    override fun logPageLoad(elapsedTime: Long, params: Map<String, Any>?) {}

    // Project details taps are not logged here.
    override fun logSeeProjectDetailsTapped(srOid: String, conversationSid: String) {}
}
