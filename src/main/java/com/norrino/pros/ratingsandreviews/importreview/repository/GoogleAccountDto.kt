/*
 * Serializable wrapper whose only content is a nullable list of Account entries.
 */
package com.norrino.pros.ratingsandreviews.importreview.repository

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Instrumented
@Serializable
data class GoogleAccountDto(
    val accounts: List<Account>?
)
