package com.pelvatia.mobile.api.gateway.notification.internal

/**
 * Marker enum to specify the version of the Notification API endpoints.
 */
enum class EndpointVersion(private val value: String) {
    V1("v1");

    /**
     * Returns the lowercase value, so V1 renders as "v1" rather than its constant name.
     */
    override fun toString(): String = value
}
