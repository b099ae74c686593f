/*
 * Defines the version label that endpoint paths use; V1 renders as "v1".
 */
package com.pelvatia.mobile.api.gateway.membermanagement.internal

/**
 * Version number for endpoints
 */
internal enum class EndpointVersion constructor(private val value: String) {
    V1("v1");

    override fun toString(): String {
        return value
    }
}
