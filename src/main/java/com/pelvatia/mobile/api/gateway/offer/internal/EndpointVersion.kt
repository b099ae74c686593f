/*
 * Gives each endpoint version a lowercase text form, which toString returns.
 */
package com.pelvatia.mobile.api.gateway.offer.internal

internal enum class EndpointVersion(private val value: String) {

    V1("v1"),
    V2("v2");

    override fun toString(): String {
        return value
    }
}
