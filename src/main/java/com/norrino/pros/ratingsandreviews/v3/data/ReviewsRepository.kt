/*
 * Loads reviews, the rating summary and the star distribution for the current entity from the
 * ratings API as cold flows, and posts replies to reviews. Each read flow starts from the entity
 * id flow through flatMapLatest, so a new id cancels requests still running for the old one. API
 * failures are logged with Timber and end the flow instead of reaching the collector. getReviews
 * builds each raw review with its reply, task name and photos. getOverallReviews joins one page
 * with the summary and uses a split-test config to decide whether a recent high-rated review
 * exists.
 */
package com.norrino.pros.ratingsandreviews.v3.data

import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.apprating.RateThisAppRepository
import com.norrino.pros.data.tasks.TasksDataSource
import com.norrino.pros.persistence.dao.ReviewDao
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.manager.ReviewMapper
import com.norrino.pros.ratingsandreviews.model.ReviewsModel
import com.norrino.pros.ratingsandreviews.v3.data.model.CommentRequestBody
import com.norrino.pros.ratingsandreviews.v3.data.model.CommentResponse
import com.norrino.pros.ratingsandreviews.v3.data.model.RetortStatus
import com.norrino.pros.ratingsandreviews.v3.data.model.RatingsByCategory
import com.norrino.pros.ratingsandreviews.v3.data.model.Review as Review2
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewResponse
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewSummaryData
import com.norrino.pros.ratingsandreviews.v3.data.model.toCommentRequestBody
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListState
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.leadUrn
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import org.joda.time.DateTime
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps no mutable state of its own. Every call builds new flows, so each collector makes its own
 * API requests.
 */
@Singleton
class ReviewsRepository @Inject constructor(
        internal val reviewsApi: RatingsApi,
        private val reviewDao: ReviewDao,
        private val spInfoRepository: SpInfoRepository,
        internal val tasksDataSource: TasksDataSource,
        private val splitRepository: SplitRepository,
        internal val converter: ReviewMapper,
        private val rateThisAppRepository: RateThisAppRepository?,
        internal val dispatcherProvider: DispatcherProvider
) {

    /**
     * Rebuilds the model whenever the summary or the first page of reviews changes; each review is
     * converted for the current entity, and a failure of either source ends the inner flow.
     */
    fun getOverallReviews(maxCount: Int = 100): Flow<ReviewsModel> {
        // The entity id is the stored one, read once, so the flow completes once the reviews are in
        // (the summary screen's loading ends on completion).
        return spInfoRepository.getEntityIdFlow().flatMapLatest { entityId ->
            combine(
                    getReviewSummary(),
                    getReviews(1, maxCount)
            ) { summary: ReviewSummaryData, reviews: List<Review2> ->
                // Every review is converted with the same entityId; order is kept.
                val convertedReviews = reviews.map { converter.toReview(entityId, it) }
                // combine emits only after both sources have emitted. If either one completes
                // empty after a logged failure, no model is produced.
                ReviewsModel(
                        summary = summary,
                        reviews = convertedReviews,
                        hasRecentPositiveReviews = hasQualifyingReview(convertedReviews)
                )
            }
        }
    }

    /**
     * There is no flowOn here, so the request runs in the collector's context unless a caller's
     * flowOn covers it, as getRatingsDistribution does.
     */
    fun getReviewSummary(): Flow<ReviewSummaryData> {
        return spInfoRepository.getEntityIdFlow().flatMapLatest { entityId: Long ->
            flow {
                // Only the first summary returned by the service is used; an empty list gives the
                // zero summary.
                emit(ReviewSummaryData.fromSummary(reviewsApi.getReviewsSummary(entityId.leadUrn()).firstOrNull()))
            }
        }.catch { Timber.e(it) }
    }

    /**
     * Any failure, including a response without stats, is logged and ends the flow without
     * emitting. Absent counts become 0.
     */
    fun getRatingsDistribution(): Flow<ReviewsListState.RatingsDistributionState.RatingsDistributionLoaded> {
        // Stats are requested once per id, then paired with the summary. If the summary flow ends
        // without emitting, no distribution state is emitted either.
        return spInfoRepository.entityIdFlow.flatMapLatest { entityId: Long ->
            flow { emit(reviewsApi.getReviewsStats(entityId.leadUrn()).reviewStats!!) }
                .combine(getReviewSummary()) { stats, summary ->
                    ReviewsListState.RatingsDistributionState.RatingsDistributionLoaded(
                            totalReviewsCount = stats.overall ?: 0,
                            fiveStarCount = stats.fiveStar ?: 0,
                            fourStarCount = stats.fourStar ?: 0,
                            threeStarCount = stats.threeStar ?: 0,
                            twoStarCount = stats.twoStar ?: 0,
                            oneStarCount = stats.oneStar ?: 0,
                            ratingsByCategory = RatingsByCategory(summary.averageRating)
                    )
                }
        }.catch { Timber.e(it) }.flowOn(dispatcherProvider.io)
    }

    /**
     * Google reviews are skipped; the rest are built in parallel, and one that cannot be built is
     * dropped. A failed page request is logged and ends the flow without emitting.
     */
    fun getReviews(page: Int, pageSize: Int): Flow<List<Review2>> {
        // flowOn applies to everything above it, so the page request and the concurrent building
        // both run on the io dispatcher.
        return spInfoRepository.getEntityIdFlow().flatMapLatest { entityId: Long ->
            flow {
                // A null reviews list in the response leads to an empty list being emitted, not an
                // error.
                val response = reviewsApi.getReviews(entityId.leadUrn(), page, pageSize)
                // coroutineScope waits for every async child. buildReview catches its own errors,
                // so one bad review cannot cancel the others. awaitAll keeps the response order.
                // For example, five reviews with one from "Google" and one that fails to build
                // give three results.
                emit(coroutineScope {
                    response.reviews?.filterNot { it.reviewSource?.lowercase(Locale.US) == "google" }
                            ?.map { async { buildReview(it) } }?.awaitAll()?.filterNotNull()
                            ?: emptyList()
                })
            }
        }.catch { Timber.e(it) }.flowOn(dispatcherProvider.io)
    }

    /**
     * Builds a review with its reply, task name and photo URLs; null when any step throws, e.g.
     * for a review with no id, legacy id or srOid.
     */
    internal suspend fun buildReview(review: ReviewResponse): Review2? = runCatching {
        // A missing or failed reply gives a null comment, which later becomes an empty reply and a
        // null status.
        val comment = fetchReviewResponseComment(review)
        // "N/A" when the task is unknown or the review names none.
        val taskName = review.taskOid?.let { tasksDataSource.getTask(it).firstOrNull()?.name } ?: "N/A"
        // The photo request is made only when the review links to photos.
        val photoUrls = review.links?.photos?.let {
            // This call uses id!! on its own. A review with a photos link but no id gets an empty
            // photo list instead of being dropped.
            runCatching { reviewsApi.getReviewPhotos(review.id!!).photos?.mapNotNull { photo -> photo.url } }.getOrNull()
        } ?: emptyList()
        // The id falls back in the order id, then legacyId, then srOid. With id null and legacyId
        // 42, the id is "42". When all three are null, srOid!! throws and the whole review becomes
        // null.
        Review2(
                id = review.id ?: review.legacyId?.toString() ?: review.srOid!!.toString(),
                urn = review.id,
                legacyId = review.legacyId,
                srOid = review.srOid,
                taskOid = review.taskOid,
                taskName = taskName,
                // Brief name format: first name + last initial only.
                reviewerName = (review.consumer?.firstName?.let { "$it " } ?: "") +
                        (review.consumer?.lastInitial?.let { "$it." } ?: ""),
                categoryRatings = RatingsByCategory(overall = review.categoryRatings?.overallRating ?: 0f),
                city = review.consumer?.city,
                state = review.consumer?.state,
                reviewDate = review.createdAt ?: review.updatedAt ?: Date(),
                reviewText = review.comment ?: "",
                reviewSource = review.reviewSource,
                replyFromPro = comment?.retortText ?: "",
                replyFromProStatus = comment?.retortStatus,
                photoUrls = photoUrls,
                wouldRecommend = review.wouldHireAgain,
        )
    }.getOrNull()

    /**
     * The checks run in order: no config, then a matching rated app version, then an empty list,
     * and each one returns false before the dates are computed.
     */
    @VisibleForTesting
    fun hasQualifyingReview(reviews: List<Review>): Boolean {
        val appRatingConfig = getRatingConfig() ?: return false
        // Once the stored rated version matches, no review can qualify.
        if (isOnRatingAppVersion()) return false

        val minimumRating = appRatingConfig.minimumRating
        val numberOfDays = appRatingConfig.numberOfDays
        // The cutoff is relative to the current device time. For example, with numberOfDays 30 and
        // minimumRating 4, a review from 10 days ago rated 5 qualifies, while one rated 3, or one
        // from 40 days ago, does not.
        val qualifyingReviewDate = DateTime.now().minusDays(numberOfDays)

        if (reviews.isEmpty()) return false

        // The loop returns at the first qualifying review, so the order of the list only affects
        // how soon it stops.
        reviews.forEach {
            if (it.reviewDate >= qualifyingReviewDate && it.overallRating >= minimumRating) return true
        }
        return false
    }

    /**
     * The Elvis operator binds tighter than ==, so a null repository or a null version is compared
     * as the empty string and never matches the literal.
     */
    fun isOnRatingAppVersion() = "26.16.0" == rateThisAppRepository?.getAppRatedVersion() ?: ""

    fun getRatingConfig(): AppRating? {
        try {
            val treatmentWithConfig = splitRepository.getTestGroupWithConfig(SplitTest.LEADS_APP_RATING)

            // Only OnTreatment parses the config. Any other treatment returns null, and so does an
            // exception from the split lookup or from Gson parsing, after it is logged.
            if (treatmentWithConfig.splitTreatment == SplitTreatment.OnTreatment)
                return Gson().fromJson(treatmentWithConfig.config, AppRating::class.java)
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    /**
     * There is no catch here, so errors reach the caller. fetchReviewResponseComment and
     * postReviewProComment each handle them.
     */
    suspend fun fetchReviewResponse(reviewId: String): ReviewResponse.Comment {
        return reviewsApi.getReviewProResponse(reviewId)
    }

    /**
     * review is the persisted entity that gets updated. reviewCode chooses between editing and
     * adding through postReviewResponse.
     */
    fun postReviewProComment(
            reviewCode: Int,
            reviewId: String,
            review: Review?,
            response: String
    ): Flow<Review?> {
        // No flowOn, so both requests run in the collector's context. Any exception is logged and
        // the flow ends without emitting.
        return flow<Review?> {
            val commentRequestBody: CommentRequestBody = response.toCommentRequestBody()
            val commentAddedResponse: Response<CommentResponse> =
                    postReviewResponse(reviewCode, reviewId, commentRequestBody)

            // A null body, for example from an unsuccessful HTTP response, emits null without
            // refetching the reply.
            if (commentAddedResponse.body() == null) {
                emit(null)
            } else {
                // The reply is read back from the server, so the emitted text and status are the
                // stored ones rather than the text that was sent.
                val fetchedResponse: ReviewResponse.Comment = fetchReviewResponse(reviewId)
                // A null review still triggers both requests but emits null. findByStatusCode
                // returning null for an unknown code leaves the status null.
                if (review != null) {
                    emit(
                            review.copy(
                                    spResponse = fetchedResponse.retortText,
                                    spResponseStatus = RetortStatus.findByStatusCode(fetchedResponse.retortStatus)?.response
                            )
                    )
                } else {
                    emit(null)
                }
            }
        }.catch { Timber.e(it) }
    }

    suspend fun postReviewResponse(
            code: Int,
            reviewId: String,
            commentRequestBody: CommentRequestBody
    ): Response<CommentResponse> {
        // Only SAVED_EXISTING_COMMENT_RESULT_CODE edits. SAVED_NEW_COMMENT_RESULT_CODE and every
        // other code add a new comment.
        return when (code) {
            SAVED_EXISTING_COMMENT_RESULT_CODE -> {
                reviewsApi.editRatingComment(reviewId, commentRequestBody)
            }

            else -> {
                reviewsApi.addRatingComment(reviewId, commentRequestBody)
            }
        }
    }

    internal suspend fun fetchReviewResponseComment(response: ReviewResponse): ReviewResponse.Comment? {
        val id = response.id
        // The reply is requested only when the review has an id and a comments link. Any throwable
        // from the request becomes null.
        return if (id != null && response.links?.comments != null) {
            try {
                fetchReviewResponse(id)
            } catch (t: Throwable) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Result codes compared in postReviewResponse. Only 502 changes the branch taken.
     */
    companion object {
        const val SAVED_NEW_COMMENT_RESULT_CODE = 501
        const val SAVED_EXISTING_COMMENT_RESULT_CODE = 502
    }
}
