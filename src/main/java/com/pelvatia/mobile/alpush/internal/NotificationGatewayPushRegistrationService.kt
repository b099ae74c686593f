/*
 * Binds and unbinds a user's push device token through the notification gateway, and reports how
 * each call went as a PushRegistrationService.Result instead of throwing. Each method awaits the
 * gateway's Rx call inside the coroutine and wraps it with result.
 */
package com.pelvatia.mobile.alpush.internal

import com.pelvatia.mobile.api.gateway.notification.RxNotificationGatewayApi
import com.pelvatia.mobile.api.gateway.notification.vo.ApplicationType
import kotlinx.coroutines.rx2.await

/**
 * Registers push tokens through the notification gateway's bindings.
 */
internal class NotificationGatewayPushRegistrationService(
    private val notificationGatewayApi: RxNotificationGatewayApi
) : PushRegistrationService {

    override suspend fun registerForNotifications(
        userId: Long,
        deviceToken: String,
        appType: ApplicationType
    ): PushRegistrationService.Result = result {
        // Suspends until the gateway call finishes; if the call fails, the error is thrown here
        // and result turns it into Result.Error.
        notificationGatewayApi.createBinding(userId, appType, deviceToken).await()
    }

    override suspend fun unregisterForNotifications(
        userId: Long,
        deviceToken: String,
        appType: ApplicationType
    ): PushRegistrationService.Result = result {
        notificationGatewayApi.removeBinding(userId, appType, deviceToken).await()
    }

    /**
     * A normal return gives Success; any Throwable from call, including one raised by await,
     * becomes Result.Error carrying that Throwable.
     */
    private inline fun result(call: () -> Unit): PushRegistrationService.Result =
        try {
            call()
            PushRegistrationService.Result.Success
        } catch (e: Throwable) {
            PushRegistrationService.Result.Error(e)
        }
}
