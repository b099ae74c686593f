package com.pelvatia.mobile.api.gateway.notification

import com.pelvatia.mobile.api.gateway.notification.vo.ApplicationType
import io.reactivex.Completable

/**
 * RxJava 2 variant of [NotificationGatewayApi] with the same binding calls. Each call returns a
 * Completable instead of suspending, and platformType again defaults to "Android".
 */
interface RxNotificationGatewayApi {

    /**
     * Create a push notification binding.
     *
     * @param userId User Id
     * @param applicationType Application type
     * @param token Push notification registration token
     * @param platformType Mobile platform type
     */
    fun createBinding(
        userId: Long,
        applicationType: ApplicationType,
        token: String,
        platformType: String = "Android"
    ): Completable

    /**
     * Remove a push notification binding.
     *
     * @param userId User Id
     * @param applicationType Application type
     * @param token Push notification registration token
     * @param platformType Mobile platform type
     */
    fun removeBinding(
        userId: Long,
        applicationType: ApplicationType,
        token: String,
        platformType: String = "Android"
    ): Completable
}
