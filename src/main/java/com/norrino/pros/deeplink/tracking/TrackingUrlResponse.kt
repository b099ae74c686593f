/*
 * Serializable response body for a resolved tracking URL, carrying the webLinkUrl that
 * TrackingUrlManager emits.
 */
package com.norrino.pros.deeplink.tracking

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Instrumented
data class TrackingUrlResponse(
    val webLinkUrl: String,
)
