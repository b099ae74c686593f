/*
 * Declares the A/B testing data source. Prefetch and fetch report through optional callbacks,
 * while the tracking calls return nothing.
 */
package com.pelvatia.mobile.abtesting

interface AbTestingRepository {
    fun prefetchContent(testNames: List<String>, result: (PrefetchContentRepoResult) -> Unit = {})

    fun <T> fetchContent(testState: AbTestState<T>, result: (T?) -> Unit = {})

    fun <T> trackAbTestDisplayed(testState: AbTestState<T>, params: Map<String, String> = mapOf())

    fun trackConversion(params: Map<String, String>)
}
