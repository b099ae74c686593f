package com.norrino.pros.ratingsandreviews.v3.data

import com.norrino.pros.ratingsandreviews.v3.data.model.RatingsByCategory
import com.norrino.pros.ratingsandreviews.v3.data.model.Review as Review2
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewPhotosResponse as ReviewDetail
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewResponse
import java.util.Date
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.firstOrNull

/**
 * Composes a [ReviewResponse] raw API object into a presentation-ready [Review2].
 *
 * Responsibilities
 * ────────────────
 * • Fetches            : [ReviewsRepository.fetchReviewResponseComment] + task name.
 * • Name formatting    : first name + last initial.
 * • Category mapping   : category ratings → [RatingsByCategory].
 * • Photo enrichment   : maps the review's photo details to their URLs.
 *
 * @param repository The repository supplying the comment, task and photo data.
 * @param review The raw review to compose.
 */
class ReviewBuilder(private val repository: ReviewsRepository,  private val review: ReviewResponse) {

    // ── Public entry point ────────────────────────────────────────────────────
    /**
     * Builds a fully-enriched [Review2] from [review].
     *
     * @return [Review2] on success, or null if any step throws other than by cancellation
     *   (the exception is swallowed with `runCatching` and `getOrNull()`; cancellation is rethrown).
     */
    suspend fun build(): Review2? {
        // Any throw except cancellation yields null, including the `!!` on srOid below: a review with no id,
        // legacy id or srOid gives null instead of crashing the caller.
        return runCatching {
            // ── 1. Fetches ────────────────────────────────────────────────────
            // Run one after the other before the main object graph is assembled.
            val commentResponse = repository.fetchReviewResponseComment(review)
            val taskName = review.taskOid?.let {
                // Falls back to "N/A" when the lookup result or its name is null, as well as
                // when taskOid is null.
                repository.tasksDataSource.getTask(it).firstOrNull()?.name ?: "N/A"
            } ?: "N/A"

            // Only the overall rating is carried over. A missing overall becomes 0f, while missing
            // categoryRatings leaves every RatingsByCategory default in place.
            val categories = if (review.categoryRatings != null) {
                RatingsByCategory(
                    overall = review.categoryRatings.overallRating ?: 0f
                )
            } else {
                RatingsByCategory()
            }

            // ── 2. Photo enrichment ───────────────────────────────────────────
            val photoUrls = review.links?.photos?.let {
                // The detail fetch runs only when photos is present; otherwise no request is
                // made and the list is empty. flowOn moves the fetch and URL mapping onto the io
                // dispatcher.
                MappedFlow(flow<ReviewDetail> { emit(repository.reviewsApi.getReviewPhotos(review.id!!)) })
                    .catch { }
                    .flowOn(repository.dispatcherProvider.io)
                    .firstOrNull()
            } ?: emptyList()

            // ── 3. Assemble the final domain object ───────────────────────────
            Review2(
                id                = review.id ?: review.legacyId?.toString() ?: review.srOid!!.toString(),
                urn               = review.id,
                legacyId          = review.legacyId,
                srOid             = review.srOid,
                taskOid           = review.taskOid,
                taskName          = taskName,
                // Brief name format: first name + last initial only.
                reviewerName      = "${review.consumer?.firstName?.let { "$it " } ?: ""}" +
                        (review.consumer?.lastInitial?.let { "$it." } ?: ""),
                categoryRatings   = categories,
                reviewText        = review.comment ?: "",
                reviewSource      = review.reviewSource,
                city              = review.consumer?.city,
                state             = review.consumer?.state,
                reviewDate        = review.createdAt ?: review.updatedAt ?: Date(),
                photoUrls         = photoUrls,
                replyFromPro      = commentResponse?.retortText ?: "",
                replyFromProStatus = commentResponse?.retortStatus,
                wouldRecommend    = review.wouldHireAgain,
            )
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
    }

}
