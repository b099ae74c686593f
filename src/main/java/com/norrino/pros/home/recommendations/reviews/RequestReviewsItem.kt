/*
 * Immutable row for one service request in the review list; the adapter reads its texts, status
 * and button state, then calls onClick or onCvrRequestClick on press.
 */
package com.norrino.pros.home.recommendations.reviews

import com.norrino.reviews.model.SPReviewDTO

data class RequestReviewsItem(
    val serviceRequestId: Long,
    val consumerId: Long,
    val dateText: String,
    val nameText: String,
    val isCvr: Boolean = false,
    val taskText: String? = null,
    val statusShown: Boolean = false,
    val statusIconColor: Int? = null,
    val statusText: String? = null,
    val requestReviewButtonStatus: ReviewRequestButtonStatus = ReviewRequestButtonStatus.INIT,
    val onClick: () -> Unit = {},
    val onCvrRequestClick: (SPReviewDTO) -> Unit = {},
    val cvr: SPReviewDTO? = null,
)
