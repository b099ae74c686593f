package com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.vo

/**
 * The slugs found for the requested service provider ids.
 */
data class GetLeafSlugsBySpidsResponse(
    val leafSlugs: List<LeafSlug>
)
