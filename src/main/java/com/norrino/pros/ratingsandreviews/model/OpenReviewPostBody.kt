/*
 * Serializable, mutable holder for the ids, phone and address of an open-review post.
 */
package com.norrino.pros.ratingsandreviews.model

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

/**
 * All fields are optional; entityHash alone defaults to "unknown" instead of null.
 */
@Keep
@Instrumented
@Serializable
data class OpenReviewPostBody (
    var spId : Int? = null,
    var entityId: Int? = null,
    var entityHash : String? = "unknown",
    var phone : String? = null,
    var toAddress : String? = null,
    var customerReferenceId: Int? = null
)
