package com.pelvatia.mobile.api.gateway.platform.vo

/** One feature flag and whether it is on. */
data class Flag(
    val key: String,
    val value: Boolean
)
