package com.obridex.androidmessaging.view.utils

/**
 * These strings are the exact event names recorded by analytics. Any change to their text, spacing
 * or punctuation records a different event name. Photo and permission events use an underscore
 * after "Message Thread", while the rest use a colon and space. Each value must stay exactly as
 * written.
 */
object MessagingLoggerEvents {
    /**
     * Log when the camera permission was allowed
     */
    const val MESSAGE_THREAD_CAMERA_PERMISSION_ALLOWED = "Message Thread_Camera Permissions Allow"

    /**
     * Log when the camera permission was not allowed
     */
    const val MESSAGE_THREAD_CAMERA_PERMISSION_NOT_ALLOWED =
        "Message Thread_Camera Permissions Don't Allow"

    /**
     * Log when a photo was sent
     */
    const val MESSAGE_THREAD_CAMERA_SENT_PHOTO = "Message Thread_Photo Sent"

    /**
     * Log when the camera icon was tapped
     */
    const val MESSAGE_THREAD_CAMERA_TAPPED =
        "Message Thread_Camera Icon Tap"

    /**
     * Log when the photo library permission was allowed
     */
    const val MESSAGE_THREAD_GALLERY_PERMISSION_ALLOWED =
        "Message Thread_Photo Library Permissions Allow"

    /**
     * Log when the photo library permission was not allowed
     */
    const val MESSAGE_THREAD_GALLERY_PERMISSION_NOT_ALLOWED =
        "Message Thread_Photo Library Permissions Dont' Allow"

    /**
     * Used to log when the gallery preview icon was tapped
     */
    const val MESSAGE_THREAD_SEND_PHOTO_TAP =
        "Message Thread_Sent Photo Tap"

    /**
     * Log if there was an error loading messages and supporting information
     */
    const val MESSAGE_THREAD_ERROR_LOADING = "Message Thread: Error Loading Messages"

    /**
     * Log if there was an error sending messages
     */
    const val MESSAGE_THREAD_ERROR_SENDING = "Message Thread: Error Sending"
    /**
     * Log when a message is being sent
     */
    const val MESSAGE_THREAD_SENDING = "Message Thread: Sending"

    /**
     * Log on Message Send
     */
    const val MESSAGE_THREAD_SEND = "Message Thread: Send"

    /**
     * Log on Message Retry
     */
    const val MESSAGE_THREAD_RETRY_SEND = "Message Thread: Retry"

    /**
     * Log when the open map option is selected
     */
    const val MESSAGE_THREAD_MAP = "Message Thread: Address"

    /**
     * Log when an embedded link is selected
     */
    const val MESSAGE_THREAD_URL = "Message Thread: URL"

    /**
     * Log when the open phone dialer option is selected
     */
     const val MESSAGE_THREAD_PHONE_DIALER = "Message Thread: Phone Number"

    /**
     * Log when a push notification leads to this page
     */
    const val MESSAGE_THREAD_PUSH_ENTRY = "Message Thread: Push Notification Entry"

    /**
     * Log when an embedded email link is selected
     */
    const val MESSAGE_THREAD_EMAIL_CLIENT = "Message Thread: Email"

    /**
     * Log when an email link leads to this page
     */
    const val MESSAGE_THREAD_EMAIL_ENTRY = "Message Thread: Email Entry"

    /**
     * Log when a message with the timestamp shown is sent
     */
    const val MESSAGE_THREAD_SENT_W_TIMESTAMP = "Message Thread: Sent with Timestamp"
}
