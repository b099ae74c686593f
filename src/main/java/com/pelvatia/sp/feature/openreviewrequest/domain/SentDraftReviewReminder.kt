package com.pelvatia.sp.feature.openreviewrequest.domain

/** The reply to a sent reminder: the address of the customer's draft review. */
data class SentDraftReviewReminder(val draftReviewUrl: String)
