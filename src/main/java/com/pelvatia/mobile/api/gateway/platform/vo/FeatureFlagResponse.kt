package com.pelvatia.mobile.api.gateway.platform.vo

/** The flags under one root. */
data class FeatureFlagResponse(
    val flags: List<Flag>
)
