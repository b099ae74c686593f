package com.obridex.androidmessaging.view.utils

import com.obridex.androidmessaging.v2.core.data.analytics.PageLoadLogger

/**
 * These are analytics calls for the message thread screen. Extending PageLoadLogger lets one
 * implementation also handle page-load logging.
 */
interface MessagingEventLogger : PageLoadLogger {


    /**
     * To be logged when the Send Button is selected to send a message
     * From: Message Thread
     * Event: Button Click
     */
    fun logMessageSend()


    /**
     * To be logged when sending a message is retried
     * From: Message Thread
     */
    fun logMessageRetry()


    /**
     * Log if there was an error loading messages and supporting information
     * From: Message Thread
     * Event: Page Load Error
     */
    fun logErrorLoading(error: String?)

    /**
     * To be logged when the Address string is tapped on
     * From: Message Thread
     */
    fun logAddressTap()

    /**
     * when the phone link is tapped
     */
    fun logPhoneTap()


    /**
     * to be logged when the Message is Tapped that was sent but has timestamps showing
     * From: Message Thread
     * Event: Message tapped with timestamp showing
     */
    fun logMessageSentWithTimestamp()

    /**
     * to be logged when a User (Project Owner/ProPro) enters the MessageThread
     * from a push notification
     * From: Message Thread
     */
    fun logPushNotificationEntry()

    /**
     * To be logged when a (Project Owner/ProPro) enters the MessageThread from an email
     * From: Message Thread
     * Event: Clicked in from email
     */
    fun logEmailEntry()

    /**
     * The Long overload is deprecated because V2 ids are strings; callers with string ids use the
     * overload below.
     */
    @Deprecated(message = "ids in V2 are strings")
    fun logSeeProjectDetailsTapped(srOid: Long, conversationSid: String)
    fun logSeeProjectDetailsTapped(srOid: String, conversationSid: String)

    /**
     * Tracks an attempt to send a message
     */
    fun logMessageSending()

    /**
     * Tracks when a message was unsuccessfully sent
     */
    fun logErrorSending()

    /**
     * Show the canned message drawer
     * @param eventName is the value that was used to sort the sents dataset
     */
    fun logCannedMessageListDisplayed(eventName: String)

    /**
     * Log when a canned message is sent
     * @param eventName is the value that was used to sort the sents dataset
     */
    fun logCannedMessageSent(eventName: String)

    /**
     * Tap the image send button
     */
    fun logSendPhotoTap()

    /**
     * Camera and gallery permission outcomes each have separate allowed and not-allowed calls
     * rather than one call taking a flag.
     */
    fun logCameraPermissionNotAllowed()
    fun logCameraPermissionAllowed()
    fun logGalleryPermissionAllowed()

    fun logGalleryPermissionNotAllowed()

    /**
     * This is separate from logSendPhotoTap, which records only the tap on the send button.
     */
    fun logPhotoSent()

    /**
     * Log if the email client app is opened.
     * From: Message Thread
     */
    fun logEmailTap()

    /**
     * Log if an embedded link is tapped.
     * From: Message Thread
     */
    fun logUrlTap()

    /**
     * Open the gallery preview screen
     * @param numberOfGalleryItems the number of selected images in the gallery
     */
    fun logGalleryPreviewTap(numberOfGalleryItems: Int)

    /**
     * The icon to open the image gallery/camera has been tapped
     */
    fun logPhotoIconTap()
}
