/*
 * Serializable, mutable result of an open-review post: SMS text, an error title and message, and a
 * success flag.
 */
package com.norrino.pros.ratingsandreviews.model

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any of them may be left unset.
 */
@Keep
@Instrumented
@Serializable
data class OpenReviewPostResponse (
    var smsContent : String? = null,
    var errorTitle : String? = null,
    var errorMessage : String? = null,
    var success : Boolean? = null
)
