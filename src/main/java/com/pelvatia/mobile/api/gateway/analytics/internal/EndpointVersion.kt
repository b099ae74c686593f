/*
 * Lists endpoint versions; toString gives each one's text, so V1 prints "v1".
 */
package com.pelvatia.mobile.api.gateway.analytics.internal

enum class EndpointVersion(private val value: String) {
    V1("v1");

    override fun toString(): String =
        value
}
