/*
 * Turns one Firebase data message into a shown notification. It parses the message with the
 * configured push types and asks the notification handler whether to show it. It then builds the
 * handler's tap intent with the notification embedded, displays it through NotificationUI and
 * reports the display back to the handler. A message that fails to parse, or that the handler
 * declines, stops the flow early and produces no UI and no callback.
 */
@file:JvmName("ALPushMessagingServiceKt")

package com.pelvatia.mobile.alpush.internal

import android.content.Context
import android.content.Intent
import com.pelvatia.mobile.alpush.ALPushConfig
import com.pelvatia.mobile.alpush.ALPushLogger
import com.google.firebase.messaging.RemoteMessage

internal fun handleRemoteMessage(context: Context, pushConfig: ALPushConfig, notificationUI: NotificationUI, message: RemoteMessage) {
    ALPushLogger.log("ALPushMessagingService.handleRemoteMessage(...): message.data=${message.data}")

    // Create the push notification
    val alPushNotification = message.toALPushNotificationOrNull(pushConfig.pushNotificationTypes)
    // The result is null when notType or payload is missing, when the type name is not in
    // pushNotificationTypes, when that type has no clazz, or when the JSON fails to parse.
    if (alPushNotification == null) {
        return
    }

    ALPushLogger.log("ALPushMessagingService.handleRemoteMessage(...): Found AL push data: $alPushNotification")

    // Returning false here ends the flow before any intent is built.
    val shouldDisplay = pushConfig.notificationHandler.shouldDisplayNotification(context, alPushNotification)
    if (!shouldDisplay) {
        ALPushLogger.log("ALPushMessagingService.handleRemoteMessage(...): shouldDisplayNotification() returned false.  Suppressing notification UI")
        return
    }

    // Set the tap action for the notification and insert
    // the push notification data into the intent
    val intent = pushConfig.notificationHandler.tapIntent(context, alPushNotification).apply {
        // If the target activity is already in the task, it is brought to the front rather than
        // stacked again.
        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        // This stores the type name and JSON so the opened activity can rebuild the notification
        // with Intent.toALPushNotificationOrNull and the same type list.
        setALPushNotification(alPushNotification, pushConfig.pushNotificationTypes)
        ALPushLogger.log("ALPushMessagingService.handleRemoteMessage(...): intent.extras=${extras}")
    }

    // Display the notification UI
    notificationUI.buildAndDisplay(
        context = context,
        alNotification = alPushNotification,
        title = message.title,
        body = message.body,
        tapIntent = intent,
        androidNotificationIcon = pushConfig.notificationIconResourceId
    )

    // Title and body come from the twi_title and twi_body keys and may be null.
    ALPushLogger.log("ALPushMessagingService.handleRemoteMessage(...): displayed push notification: $alPushNotification")
    ALPushLogger.log("ALPushMessagingService.handleRemoteMessage(...):     Title: ${message.title}")
    ALPushLogger.log("ALPushMessagingService.handleRemoteMessage(...):     Body: ${message.body}")
    // Runs only after buildAndDisplay has returned.
    pushConfig.notificationHandler.onALPushNotificationDisplayed(
        context = context,
        alPushNotification = alPushNotification
    )
}
