package com.pelvatia.mobile.api.gateway.notification

import com.pelvatia.mobile.api.gateway.notification.vo.ApplicationType
import com.pelvatia.mobile.api.gateway.util.ApiResult

/**
 * Contract specifying the Notification gateway endpoints.
 *
 *  All functions of this class are suspending functions.
 */
interface NotificationGatewayApi {

    /**
     * Create a push notification binding.
     *
     * @param userId User Id
     * @param applicationType Application type
     * @param token Push notification registration token
     * @param platformType Mobile platform type
     */
    suspend fun createBinding(
            userId: Long,
            applicationType: ApplicationType,
            token: String,
            platformType: String = "Android"
    ): ApiResult<Unit>

    /**
     * Remove a push notification binding.
     *
     * @param userId User Id
     * @param applicationType Application type
     * @param token Push notification registration token
     * @param platformType Mobile platform type
     */
    suspend fun removeBinding(
        userId: Long,
        applicationType: ApplicationType,
        token: String,
        platformType: String = "Android"
    ): ApiResult<Unit>
}
