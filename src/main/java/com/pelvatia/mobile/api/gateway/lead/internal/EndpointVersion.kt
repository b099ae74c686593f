/*
 * API version choices whose toString gives the lowercase path segment, so V2 becomes "v2".
 */
package com.pelvatia.mobile.api.gateway.lead.internal

enum class EndpointVersion(private val value: String) {
    V1("v1"),
    V2("v2"),
    V3("v3");

    override fun toString() = value
}
