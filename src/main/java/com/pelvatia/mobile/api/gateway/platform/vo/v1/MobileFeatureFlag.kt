/*
 * Pairs a non-null flag key with its non-null on or off value.
 */
package com.pelvatia.mobile.api.gateway.platform.vo.v1

data class MobileFeatureFlag(
    val key: String,
    val value: Boolean
)
