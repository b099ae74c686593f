/*
 * Serializable request body that carries comment text in two string fields.
 */
package com.norrino.pros.ratingsandreviews.v3.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CommentRequestBody(
    val retortText: String,
    val unsanitizedRetort: String
)
