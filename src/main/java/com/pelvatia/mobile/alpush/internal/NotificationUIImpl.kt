/*
 * Builds and shows one notification for an incoming push, on the configured channel, grouped by
 * push type, and opening the given launch intent when tapped.
 */
package com.pelvatia.mobile.alpush.internal

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.pelvatia.mobile.alpush.ALPushConfig
import com.pelvatia.mobile.alpush.ALPushNotification
import com.pelvatia.mobile.alpush.type
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class NotificationUIImpl @Inject constructor(
    private val pushConfig: ALPushConfig,
    private val notificationId: NotificationId,
) : NotificationUI {
    override fun buildAndDisplay(
        context: Context,
        alPushNotification: ALPushNotification,
        title: String?,
        body: String?,
        launchIntent: Intent,
        icon: Int
    ) {
        // This id serves as both the PendingIntent request code and the notification id, so each
        // notification gets its own intent and does not replace an earlier one.
        val id = notificationId.next()

        // Add default handling for showing the notification view when clicked.
        val defaultPendingIntent = PendingIntent.getActivity(
            context,
            id,
            launchIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


        val channelId = pushConfig.notificationChannelInfo.id
        // Notifications whose pushes resolve to the same type share a group id.
        val pushType = alPushNotification.type(pushConfig.pushNotificationTypes)
        // BigTextStyle lets the body expand past one line, and auto-cancel dismisses the
        // notification once it is tapped.
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(body)
            )
            .setGroup(pushType.notifGroupId)
            .setContentIntent(defaultPendingIntent)
            .setSmallIcon(icon)
            .setAutoCancel(true)

        NotificationManagerCompat.from(context).notify(id, builder.build())
    }
}
