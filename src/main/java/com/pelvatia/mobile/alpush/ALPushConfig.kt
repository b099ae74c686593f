package com.pelvatia.mobile.alpush

import androidx.annotation.DrawableRes
import com.pelvatia.mobile.api.gateway.notification.vo.ApplicationType

/**
 * How the app uses the push library: which app registers, where notifications are posted and who
 * handles them, and which notification types it takes (RealALPush adds the four it always needs).
 */
data class ALPushConfig(
    val applicationType: ApplicationType,
    val versionName: String,
    val notificationChannelInfo: NotificationChannelInfo,
    @DrawableRes val notificationIconResourceId: Int,
    val notificationHandler: ALPushNotificationHandler,
    val alPushLogger: ALPushLogger.Logger? = null,
    val pushNotificationTypes: List<ALPushNotificationType> = emptyList()
)
