/*
 * Serializable page of locations, paired with the token for requesting the next page; either field
 * may be null.
 */
package com.norrino.pros.ratingsandreviews.importreview.repository

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Instrumented
@Serializable
data class BusinessLocationDto(
    val locations: List<BusinessLocation>?,
    val nextPageToken: String?
)
