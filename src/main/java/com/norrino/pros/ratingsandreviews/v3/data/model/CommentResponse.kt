/*
 * Serializable response model holding a single retortId string, mapped by kotlinx.serialization.
 */
package com.norrino.pros.ratingsandreviews.v3.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CommentResponse(
    val retortId: String,
)
