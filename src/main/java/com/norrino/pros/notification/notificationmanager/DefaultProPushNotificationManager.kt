/*
 * Posts and cancels system notifications through NotificationManager, which takes Int ids. Both
 * methods pass the Long id through clampToInt, so cancel gets the same id that showNotification
 * posted under.
 */
package com.norrino.pros.notification.notificationmanager

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.norrino.pros.utilities.kotlinextensions.clampToInt

class DefaultProPushNotificationManager : ProPushNotificationManager {
    override fun showNotification(context: Context, notificationId: Long, notification: Notification) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId.clampToInt(), notification)
    }

    override fun cancelNotification(context: Context, notificationId: Long) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId.clampToInt())
    }
}
