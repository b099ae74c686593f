/*
 * Carries a prefetch's outcome, with an optional throwable for a failure.
 */
package com.pelvatia.mobile.abtesting

data class PrefetchContentRepoResult(
    val success: Boolean,
    val throwable: Throwable? = null
)
