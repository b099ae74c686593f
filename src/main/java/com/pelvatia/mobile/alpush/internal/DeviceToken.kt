package com.pelvatia.mobile.alpush.internal

/** The device's push token, or null when none can be had. */
internal interface DeviceToken {
    suspend fun get(): String?
}
