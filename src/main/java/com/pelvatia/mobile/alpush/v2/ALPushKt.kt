@file:JvmName("ALPushKt")

package com.pelvatia.mobile.alpush.v2

import android.content.Context
import android.content.Intent
import com.pelvatia.mobile.alpush.ALPushLogger
import com.pelvatia.mobile.alpush.ALPushNotificationHandler
import com.pelvatia.mobile.alpush.ALPushNotificationType
import com.pelvatia.mobile.alpush.type
import com.pelvatia.mobile.alpush.internal.toALPushNotificationOrNull

/**
 * Passes the notification carried by [intent], if any, to [pushHandler].
 *
 * @return True if the Intent carried a notification and the handler was notified, false otherwise.
 */
public fun handleNotificationIntent(
    context: Context,
    intent: Intent,
    pushHandler: ALPushNotificationHandler,
    pushNotificationTypes: List<ALPushNotificationType>,
): Boolean {
    // Check if this Intent represents a notification
    ALPushLogger.log("ALPush: handleIntent(...): Checking if Intent contains notification data")
    // The notification carried by the Intent, or null if there is none
    val alPushNotification = intent.toALPushNotificationOrNull(pushNotificationTypes)
    // Assigned once on each branch, so true means the handler was actually called, not merely that
    // the Intent had extras.
    val wasALPushNotification: Boolean
    if (alPushNotification != null) {
        ALPushLogger.log(
            "ALPush: handleIntent(...): ${alPushNotification.type(pushNotificationTypes).typeName} tapped"
        )
        // Called only when the Intent parses as one of the given types; any other Intent is left
        // alone and reported as false.
        pushHandler.onALPushNotificationTapped(context, alPushNotification)
        wasALPushNotification = true
    } else {
        wasALPushNotification = false
    }

    return wasALPushNotification
}
