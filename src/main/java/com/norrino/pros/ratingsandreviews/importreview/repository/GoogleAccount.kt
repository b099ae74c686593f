/*
 * Plain account record with every field nullable; unlike the two DTOs beside it, it is not marked
 * serializable.
 */
package com.norrino.pros.ratingsandreviews.importreview.repository

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GoogleAccount(
    val name: String?,
    val accountId: String?,
    val accountName: String?,
    val primaryOwner: String?,
    val accountNumber: String?
)
