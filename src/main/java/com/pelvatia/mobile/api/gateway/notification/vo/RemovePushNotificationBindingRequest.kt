/*
 * Holds the same four fields, used to remove a push notification binding.
 */
package com.pelvatia.mobile.api.gateway.notification.vo

data class RemovePushNotificationBindingRequest(
    val userId: Long,
    val application: ApplicationType,
    val platform: String,
    val token: String
)
