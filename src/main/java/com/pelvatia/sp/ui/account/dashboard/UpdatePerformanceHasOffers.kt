/*
 * Carries a single immutable hasOffers flag as a plain value.
 */
package com.pelvatia.sp.ui.account.dashboard

data class UpdatePerformanceHasOffers(
    val hasOffers: Boolean
)
