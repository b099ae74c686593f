package com.pelvatia.mobile.api.gateway.review.vo

import org.threeten.bp.LocalDate

/** The job that a review is asked for; sent inside an email or text review request. */
data class ReviewRequest(
    val serviceProviderId: Long,
    val userId: Long?,
    val leadId: Long?,
    val workCompleted: Boolean,
    val dateOfService: LocalDate?,
    val costOfService: Double?,
    val descriptionOfWork: String,
    val postalCode: String,
    val jobId: Long?,
    val categoryIds: List<Long>
)
