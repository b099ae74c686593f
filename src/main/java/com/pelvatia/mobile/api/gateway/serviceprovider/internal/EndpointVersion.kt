/*
 * Versions for the gateway URL path; toString gives the lowercase segment, e.g. "v3".
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.internal

internal enum class EndpointVersion(private val value: String) {
    V1("v1"),
    V3("v3");

    override fun toString(): String {
        return value
    }
}
