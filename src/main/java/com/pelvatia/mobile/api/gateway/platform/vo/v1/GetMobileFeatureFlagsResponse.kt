package com.pelvatia.mobile.api.gateway.platform.vo.v1

/** The mobile flags for one app type and platform. */
data class GetMobileFeatureFlagsResponse(
    val flags: List<MobileFeatureFlag>
)
