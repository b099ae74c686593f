package com.pelvatia.mobile.alpush.internal

/**
 * Binds the device's push token to the signed-in user once both are known, and unbinds it at
 * sign-out.
 */
interface ALPushRegistrationManager {
    fun registerUserId(userId: Long)
    fun registerDeviceToken(deviceToken: String)
    suspend fun unregister()
}
