package com.pelvatia.mobile.abtesting

/** The content of these tests is being prefetched. */
data class PrefetchContentRequest(val testNames: List<String>)

data class PrefetchContentSuccess(val testNames: List<String>)

data class PrefetchContentFailed(val testNames: List<String>, val throwable: Throwable?)

/** The content of one test is being fetched. */
data class FetchContentRequest(val testName: String)

data class FetchContentSuccess(val testName: String, val testContent: Any)

data class FetchContentFailed(val testName: String)
