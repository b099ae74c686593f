/*
 * Implements the open-review-request repository on top of the review gateway's v1 API, converting
 * gateway responses into domain objects and holding no state besides the injected API. Loading a
 * page maps each requested review into a RequestedReview, including its reminders, categories and
 * user. Sending a reminder wraps the returned draft review URL. Errors from the gateway Single
 * pass through unchanged, since neither call adds error handling.
 */
package com.pelvatia.sp.feature.openreviewrequest.data

import com.pelvatia.mobile.api.gateway.review.RxReviewGatewayApi
import com.pelvatia.sp.feature.openreviewrequest.domain.DraftReviewReminder
import com.pelvatia.sp.feature.openreviewrequest.domain.OpenReviewRequestRepository
import com.pelvatia.sp.feature.openreviewrequest.domain.OpenReviewRequests
import com.pelvatia.sp.feature.openreviewrequest.domain.RequestedReview
import com.pelvatia.sp.feature.openreviewrequest.domain.ReviewCategory
import com.pelvatia.sp.feature.openreviewrequest.domain.ReviewRequestUser
import com.pelvatia.sp.feature.openreviewrequest.domain.SentDraftReviewReminder
import io.reactivex.Single
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

/**
 * The gateway API is injected through the constructor and is the only collaborator.
 */
class RealOpenReviewRequestRepository @Inject constructor(
    val reviewGatewayApi: RxReviewGatewayApi,
) : OpenReviewRequestRepository {
    /**
     * Returns one page of open requests for a service provider, filtered by statuses and by
     * requestedSince.
     */
    override fun loadOpenReviewRequests(
        spId: Long,
        statuses: List<String>,
        limit: Int,
        offset: Int,
        requestedSince: ZonedDateTime,
    ): Single<OpenReviewRequests> {
        // The gateway expects limit and offset before statuses, which is a different order from
        // this method's signature, so the arguments are reordered here.
        return reviewGatewayApi.v1.getRequestedReviewBySpId(spId, limit, offset, statuses, requestedSince)
            .map {
                // The total is copied from the response rather than counted from the mapped list.
                // The gateway's createDate field becomes createdDate.
                OpenReviewRequests(
                    total = it.total,
                    openRequests = it.requestedReviews
                        .map { review ->
                            RequestedReview(
                                draftReviewId = review.draftReviewId,
                                descriptionOfWork = review.descriptionOfWork,
                                workCompleted = review.workCompleted,
                                createdDate = review.createDate,
                                source = review.source,
                                reminders = review.reminders.map { reminder ->
                                    DraftReviewReminder(reminder.sentAt)
                                },
                                categories = review.categories.map { category ->
                                    ReviewCategory(
                                        id = category.id,
                                        name = category.name
                                    )
                                },
                                user = ReviewRequestUser(
                                    firstName = review.user.firstName,
                                    lastName = review.user.lastName,
                                    email = review.user.email,
                                    phone = review.user.phone,
                                )
                            )
                        }
                )
            }
    }

    /**
     * Asks the gateway to send a reminder for one draft review.
     */
    override fun sendDraftReviewReminder(
        spId: Long,
        draftReviewId: Long
    ): Single<SentDraftReviewReminder> {
        return reviewGatewayApi.v1.sendDraftReviewReminder(spId, draftReviewId)
            .map {
                // A null URL from the gateway becomes an empty string, so callers always receive a
                // non-null value.
                SentDraftReviewReminder(
                    draftReviewUrl = it.draftReviewUrl ?: "",
                )
            }
    }
}
