package com.pelvatia.sp.feature.mybusiness.domain

import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.vo.LeafSlug

/** The address of an SP's public profile page. */
data class LeafSlugResult(
    val serviceProviderId: Long,
    val url: String
)

fun LeafSlug.toRepoModel(): LeafSlugResult = LeafSlugResult(serviceProviderId = serviceProviderId, url = url)
