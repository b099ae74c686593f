/*
 * Abstracts showing and cancelling notifications by id; the companion holds a settable manager
 * that callers read through instance.
 */
package com.norrino.pros.notification.notificationmanager

import android.app.Notification
import android.content.Context

interface ProPushNotificationManager {
    fun showNotification(context: Context, notificationId: Long, notification: Notification)
    fun cancelNotification(context: Context, notificationId: Long)

    companion object Holder {
        // Falls back to a DefaultProPushNotificationManager when no instance has been set
        var proPushNotificationManagerInstance: ProPushNotificationManager? = null
        // Each read with nothing set creates a fresh default manager, which is never cached in the
        // backing field.
        var instance: ProPushNotificationManager
            get() = proPushNotificationManagerInstance ?: DefaultProPushNotificationManager()
            set(newProPushNotificationManager) { proPushNotificationManagerInstance = newProPushNotificationManager }
    }
}
