/*
 * Turns a string into a comment request body, copying the receiver unchanged into both fields.
 */
package com.norrino.pros.ratingsandreviews.v3.data.model

fun String.toCommentRequestBody(): CommentRequestBody {
    return CommentRequestBody(
        retortText = this,
        unsanitizedRetort = this
    )
}
