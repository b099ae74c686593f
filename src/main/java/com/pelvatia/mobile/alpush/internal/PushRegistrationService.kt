/*
 * Declares the backend calls that attach or detach a user id and device token for one application
 * type, each reporting Success or an Error whose cause may be null.
 */
package com.pelvatia.mobile.alpush.internal

import com.pelvatia.mobile.api.gateway.notification.vo.ApplicationType

interface PushRegistrationService{

    suspend fun registerForNotifications(
        userId: Long,
        deviceToken: String,
        appType: ApplicationType
    ): Result

    suspend fun unregisterForNotifications(
        userId: Long,
        deviceToken: String,
        appType: ApplicationType
    ): Result

    sealed class Result{
        object Success : Result()

        data class Error(val throwable: Throwable?) : Result()
    }
}
