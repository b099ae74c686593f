/*
 * Pages through open review requests by limit and offset, filtered by statuses and request date,
 * and sends a reminder for a single draft review.
 */
package com.pelvatia.sp.feature.openreviewrequest.domain

import io.reactivex.Single
import org.threeten.bp.ZonedDateTime

interface OpenReviewRequestRepository {
    fun loadOpenReviewRequests(
        spId: Long,
        statuses: List<String>,
        limit: Int,
        offset: Int,
        requestedSince: ZonedDateTime,
    ): Single<OpenReviewRequests>

    fun sendDraftReviewReminder(spId: Long, draftReviewId: Long): Single<SentDraftReviewReminder>
}
