package com.pelvatia.mobile.api.gateway.review.vo.v1

import org.threeten.bp.ZonedDateTime

/** One page of a service provider's review requests and how many there are in all. */
data class GetReviewRequestBySpidResponse(val total: Int, val requestedReviews: List<RequestedReview>) {

    data class RequestedReview(
        val draftReviewId: Long,
        val descriptionOfWork: String?,
        val workCompleted: Boolean?,
        val createDate: ZonedDateTime,
        val source: String,
        val reminders: List<Reminder>,
        val categories: List<Category>,
        val user: User
    )

    data class Reminder(val sentAt: ZonedDateTime)

    data class Category(val id: Long, val name: String)

    data class User(val firstName: String?, val lastName: String?, val email: String?, val phone: String?)
}
