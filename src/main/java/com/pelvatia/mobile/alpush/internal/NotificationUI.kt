/*
 * Declares the step that turns a parsed push notification into a posted Android notification.
 */
package com.pelvatia.mobile.alpush.internal

import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import com.pelvatia.mobile.alpush.ALPushNotification

/** Posts a push notification whose tap opens [tapIntent]. */
internal interface NotificationUI {
    /**
     * title and body may be null; androidNotificationIcon must be a drawable resource id, like
     * ALPushConfig.notificationIconResourceId.
     */
    fun buildAndDisplay(
        context: Context,
        alNotification: ALPushNotification,
        title: String?,
        body: String?,
        tapIntent: Intent,
        @DrawableRes androidNotificationIcon: Int
    )
}
