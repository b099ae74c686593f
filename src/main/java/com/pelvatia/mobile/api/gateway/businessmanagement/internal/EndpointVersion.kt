/*
 * Lists the V1 to V3 endpoint versions, and toString gives each one's lowercase label, such as
 * "v2" for V2.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.internal

internal enum class EndpointVersion(private val value: String) {
    V1("v1"),
    V2("v2"),
    V3("v3");

    override fun toString(): String {
        return this.value
    }
}
