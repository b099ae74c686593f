package com.pelvatia.mobile.api.gateway.officehome.internal

/** The endpoint versions of the office-home routes, in their wire form. */
internal enum class EndpointVersion(private val value: String) {
    V1("v1"),
    V2("v2"),
    V3("v3"),
    V4("v4");

    override fun toString(): String = value
}
