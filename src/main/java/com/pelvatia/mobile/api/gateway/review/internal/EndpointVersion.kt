/*
 * Lists the endpoint versions; toString returns the lowercase segment, so V1 prints as "v1".
 */
package com.pelvatia.mobile.api.gateway.review.internal

enum class EndpointVersion(private val value: String) {
    V1("v1"),
    V2("v2");

    override fun toString(): String {
        return this.value
    }
}
