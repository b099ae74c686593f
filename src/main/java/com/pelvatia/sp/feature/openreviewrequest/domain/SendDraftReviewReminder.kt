package com.pelvatia.sp.feature.openreviewrequest.domain

/** A reminder for the selected review was sent. */
object SendDraftReviewReminder
