/*
 * Versions of a gateway endpoint, whose toString gives the plain text, e.g. V2 gives "v2".
 */
package com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.internal

internal enum class EndpointVersion(private val value : kotlin.String) {
    V1("v1"),
    V2("v2"),
    V3("v3");

    override fun toString(): String {
        return this.value
    }
}
