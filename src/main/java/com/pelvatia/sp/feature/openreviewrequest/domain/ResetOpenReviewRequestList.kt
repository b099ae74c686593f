package com.pelvatia.sp.feature.openreviewrequest.domain

/** Empties the list so it loads again from its first page. */
object ResetOpenReviewRequestList
