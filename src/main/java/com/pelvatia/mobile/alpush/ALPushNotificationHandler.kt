package com.pelvatia.mobile.alpush

import android.content.Context
import android.content.Intent

/**
 * The app's part in showing a push notification: whether to show it, the intent its tap opens, and
 * what to do when it is shown and tapped.
 */
interface ALPushNotificationHandler {
    fun shouldDisplayNotification(context: Context, alPushNotification: ALPushNotification): Boolean
    fun tapIntent(context: Context, alPushNotification: ALPushNotification): Intent
    fun onALPushNotificationDisplayed(context: Context, alPushNotification: ALPushNotification)
    fun onALPushNotificationTapped(context: Context, alPushNotification: ALPushNotification)
}
