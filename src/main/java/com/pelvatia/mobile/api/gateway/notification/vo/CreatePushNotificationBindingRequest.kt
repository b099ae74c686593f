/*
 * Holds user, application, platform and token for registering a push notification binding.
 */
package com.pelvatia.mobile.api.gateway.notification.vo

data class CreatePushNotificationBindingRequest(
    val userId: Long,
    val application: ApplicationType,
    val platform: String,
    val token: String
)
