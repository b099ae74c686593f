/*
 * Enum of endpoint version labels; toString returns the lowercase label, so V2 gives "v2".
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.internal

internal enum class EndpointVersion(private val value: String) {
    V1("v1"),
    V2("v2"),
    V3("v3");

    override fun toString(): String = value
}
