/*
 * Pairs a service provider's numeric id with a URL string as one immutable value.
 */
package com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.vo

data class LeafSlug(
    val serviceProviderId: Long,
    val url: String,
)
