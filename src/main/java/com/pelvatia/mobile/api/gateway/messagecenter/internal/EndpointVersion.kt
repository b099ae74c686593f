/*
 * Enum whose toString yields the version segment, v1, that Retrofit substitutes into {version}
 * paths.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.internal

@Suppress("EnumEntryName")
enum class EndpointVersion(private val value: String) {
    V1("v1");

    override fun toString(): String {
        return value
    }
}
