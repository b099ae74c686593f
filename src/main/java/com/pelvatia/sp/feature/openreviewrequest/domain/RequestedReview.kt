package com.pelvatia.sp.feature.openreviewrequest.domain

import org.threeten.bp.ZonedDateTime

/** A review the SP asked a customer for and that the customer has not written yet. */
data class RequestedReview(
    val draftReviewId: Long,
    val descriptionOfWork: String?,
    val workCompleted: Boolean?,
    val createdDate: ZonedDateTime,
    val source: String,
    val reminders: List<DraftReviewReminder>,
    val categories: List<ReviewCategory>,
    val user: ReviewRequestUser
)
