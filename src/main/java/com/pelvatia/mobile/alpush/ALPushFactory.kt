@file:JvmName("ALPushFactory")

package com.pelvatia.mobile.alpush

import android.content.Context
import com.pelvatia.mobile.alpush.internal.NotificationGatewayPushRegistrationService
import com.pelvatia.mobile.alpush.v2.RealALPush
import com.pelvatia.mobile.api.gateway.notification.RxNotificationGatewayApi

/**
 * Sets the push library up for the app: device tokens are bound to the signed-in user through the
 * notification gateway.
 */
fun ALPush(context: Context, config: ALPushConfig, notificationGatewayApi: RxNotificationGatewayApi): ALPush =
    RealALPush(context.applicationContext, config, NotificationGatewayPushRegistrationService(notificationGatewayApi))
