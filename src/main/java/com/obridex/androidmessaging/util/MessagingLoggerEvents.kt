/*
 * Holds fixed event-name strings for message-thread actions: sending and send results, loading
 * errors, tapped links, email and push entry points, retries, and camera and photo-library
 * permission and photo events.
 */
package com.obridex.androidmessaging.util

/**
 * Each value is a const val, so the string is copied into calling code at compile time, and a
 * changed value reaches other modules only after they are recompiled.
 */
object MessagingLoggerEvents {
    const val MESSAGE_THREAD_SENDING = "Message Thread: Sending"
    const val MESSAGE_THREAD_SEND = "Message Thread: Send"
    const val MESSAGE_THREAD_SENT_W_TIMESTAMP = "Message Thread: Sent with Timestamp"
    const val MESSAGE_THREAD_ERROR_SENDING = "Message Thread: Error Sending"
    const val MESSAGE_THREAD_ERROR_LOADING = "Message Thread: Error Loading Messages"
    const val MESSAGE_THREAD_URL = "Message Thread: URL"
    const val MESSAGE_THREAD_MAP = "Message Thread: Address"
    const val MESSAGE_THREAD_EMAIL_CLIENT = "Message Thread: Email"
    const val MESSAGE_THREAD_EMAIL_ENTRY = "Message Thread: Email Entry"
    const val MESSAGE_THREAD_PUSH_ENTRY = "Message Thread: Push Notification Entry"
    const val MESSAGE_THREAD_PHONE_DIALER = "Message Thread: Phone Number"
    const val MESSAGE_THREAD_RETRY_SEND = "Message Thread: Retry"
    /**
     * From here on, names put an underscore after "Message Thread" instead of a colon and space,
     * so matching on the prefix "Message Thread:" skips these camera and photo events.
     */
    const val MESSAGE_THREAD_CAMERA_TAPPED = "Message Thread_Camera Icon Tap"
    const val MESSAGE_THREAD_CAMERA_PERMISSION_NOT_ALLOWED = "Message Thread_Camera Permissions Don't Allow"
    const val MESSAGE_THREAD_CAMERA_PERMISSION_ALLOWED = "Message Thread_Camera Permissions Allow"
    const val MESSAGE_THREAD_GALLERY_PERMISSION_NOT_ALLOWED = "Message Thread_Photo Library Permissions Dont' Allow"
    const val MESSAGE_THREAD_GALLERY_PERMISSION_ALLOWED = "Message Thread_Photo Library Permissions Allow"
    const val MESSAGE_THREAD_CAMERA_SENT_PHOTO = "Message Thread_Photo Sent"
    const val MESSAGE_THREAD_SEND_PHOTO_TAP = "Message Thread_Sent Photo Tap"
}
