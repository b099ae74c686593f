package com.pelvatia.sp.feature.openreviewrequest.domain

import org.threeten.bp.ZonedDateTime

/** A reminder sent to the customer about a requested review. */
data class DraftReviewReminder(val sentAt: ZonedDateTime)
