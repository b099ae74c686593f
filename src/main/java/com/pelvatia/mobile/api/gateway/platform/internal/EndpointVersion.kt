/*
 * Lists the endpoint versions; each prints as its lowercase string, here "v1".
 */
package com.pelvatia.mobile.api.gateway.platform.internal

internal enum class EndpointVersion(private val value: String) {
    V1("v1");

    override fun toString(): String {
        return value
    }
}
