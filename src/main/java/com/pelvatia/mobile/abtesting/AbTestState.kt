package com.pelvatia.mobile.abtesting

/**
 * One A/B test: its location name, the type its content parses to, the content shown until the
 * test's own arrives, and how far fetching it has got.
 */
data class AbTestState<T>(
    val testName: String,
    val clazz: Class<T>,
    val defaultContent: T,
    val loadingState: AbTestLoadingState = AbTestLoadingState.NOT_STARTED,
    val testContent: T? = null
)
