/*
 * Pairs an updated reply text with its retort status, which may be null.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.state

import com.norrino.pros.ratingsandreviews.v3.data.model.RetortStatus

data class ProReplyUpdateState(
    val updatedReplyText: String,
    val retortStatus: RetortStatus?
)
