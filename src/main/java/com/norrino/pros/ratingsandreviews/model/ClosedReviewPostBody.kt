package com.norrino.pros.ratingsandreviews.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Close Review request body
 */
@Keep
@Serializable
data class ClosedReviewPostBody(
    var srOid: Long? = null,
    var entityHash: String? = null,
    var spId: Long? = null,
    var consumerId: Long? = null
)
