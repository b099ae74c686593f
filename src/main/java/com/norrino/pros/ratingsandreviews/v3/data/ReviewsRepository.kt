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
import com.norrino.pros.ratingsandreviews.v3.data.model.Review2
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewResponse
import com.norrino.pros.ratingsandreviews.v3.data.model.ReviewSummaryData
import com.norrino.pros.ratingsandreviews.v3.data.model.toCommentRequestBody
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListState
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.joda.time.DateTime
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReviewsRepository @Inject constructor(
        private val reviewsApi: RatingsApi,
        private val reviewDao: ReviewDao,
        private val spInfoRepository: SpInfoRepository,
        private val tasksDataSource: TasksDataSource,
        private val splitRepository: SplitRepository,
        private val converter: ReviewMapper,
        private val rateThisAppRepository: RateThisAppRepository?,
        private val dispatcherProvider: DispatcherProvider
) {

    fun getOverallReviews(maxCount: Int = 100): Flow<ReviewsModel> {
        // flatMapLatest cancels the inner combine whenever the entity id changes, so results for a
        // previous entity are not emitted.
        return spInfoRepository.entityIdFlow.flatMapLatest { entityId ->
            combine(
                    reviewDao.observeNewReviews(entityId),
                    reviewDao.observeRespondedReviews(entityId),
                    spInfoRepository.prosDataFlow
            ) { newUnrespondedReviews: List<ReviewDto>, respondedReviews: List<ReviewDto>, prosData: Response<ProsResponse>? ->
                val mappedReviewsList = mutableListOf<ReviewsRatingAndReviewModel>()
                // The order of these two addAll calls decides which reviews survive the maxCount
                // cut below.
                mappedReviewsList.addAll(newUnrespondedReviews.map {
                    ReviewsRatingAndReviewModel.RatingsAndReviewsNewReviewModel(converter.map(it))
                })
                mappedReviewsList.addAll(respondedReviews.map {
                    ReviewsRatingAndReviewModel.RatingsAndReviewsRespondedReviewModel(converter.map(it))
                })

                val serviceDetailsList = mutableListOf<Map<String, String>>()

                // Service details come from every entry in the response, not only the one matching
                // entityId.
                prosData?.body()?.data?.forEach { sp: Datum ->
                    serviceDetailsList.add(sp.pro.serviceDetails)
                }
                // The list holds new reviews first, then responded ones, so takeLast drops the
                // oldest new reviews first when over maxCount, and reversed puts responded reviews
                // at the front. Example: new [n1, n2, n3], responded [r1, r2], maxCount 4 gives
                // [r2, r1, n3, n2].
                ReviewsModel(
                        tempRating = prosData?.body()?.data?.firstOrNull { it.pro.entityId == entityId.toString() }?.pro?.spRating?.toFloat(),
                        finalRating = prosData?.body()?.data?.firstOrNull { it.pro.entityId == entityId.toString() }?.pro?.spRating?.toFloat(),
                        totalRatingsCount = prosData?.body()?.data?.firstOrNull { it.pro.entityId == entityId.toString() }?.pro?.spReviewCount ?: 0,
                        reviewsList = mappedReviewsList.takeLast(maxCount).reversed(),
                        serviceDetailsList = serviceDetailsList
                )
            }
        }
    }

    /**
     * Unlike the other API flows here, this one has no flowOn, so the request runs on the
     * collector's dispatcher.
     */
    fun getReviewSummary(): Flow<ReviewSummaryData> {
        return spInfoRepository.entityIdFlow.flatMapLatest { entityId: Int ->
            flow {
                val response = reviewsApi.getReviewSummary(entityIds = listOf(entityId))

                if (response.isSuccessful) {
                    // A successful response with a null body throws here; catch logs it and the
                    // flow completes with no value.
                    emit(response.body()!!.data.firstOrNull {
                        it.reference.providerEntityId == entityId
                    }.shouldNotBeNull())
                } else {
                    throw ApiThrowable(response.code(), response.message())
                }
            }
        }.catch { Timber.e(it) }
    }

    /**
     * Any failure, including an unsuccessful response or a null body, is logged and ends the flow
     * without emitting.
     */
    fun getRatingsDistribution(): Flow<ReviewsListState.RatingsDistributionState.RatingsDistributionLoaded> {
        return spInfoRepository.entityIdFlow.flatMapLatest { entityId: Int ->
            flow {
                val response = reviewsApi.getRatingsDistribution(listOf(entityId))
                if (response.isSuccessful) {
                    val ratingsListWrapper = response.body()!!.data.firstOrNull {
                        it.reference.providerEntityId == entityId
                    }

                    val distribution = HashMap<Int, Float>()
                    // Only keys 1 to 5 are copied; totalReviews below still sums the values of
                    // every key.
                    ratingsListWrapper?.distribution?.keys?.forEach { i: Int ->
                        when (i) {
                            1 -> distribution[i] = ratingsListWrapper.distribution[1]?.toFloat() ?: 0.0f
                            2 -> distribution[i] = ratingsListWrapper.distribution[2]?.toFloat() ?: 0.0f
                            3 -> distribution[i] = ratingsListWrapper.distribution[3]?.toFloat() ?: 0.0f
                            4 -> distribution[i] = ratingsListWrapper.distribution[4]?.toFloat() ?: 0.0f
                            5 -> distribution[i] = ratingsListWrapper.distribution[5]?.toFloat() ?: 0.0f
                        }
                    }
                    emit(
                            ReviewsListState.RatingsDistributionState.RatingsDistributionLoaded(
                                    distribution = distribution,
                                    totalReviews = ratingsListWrapper?.distribution?.values?.sum() ?: 0,
                                    overallRating = ratingsListWrapper?.overallRating ?: 0.0f
                            )
                    )
                } else {
                    throw ApiThrowable(response.code(), response.message())
                }
            }
        }.catch { Timber.e(it) }.flowOn(dispatcherProvider.io)
    }

    fun getReviews(page: Int, pageSize: Int): Flow<List<Review2>> {
        return spInfoRepository.entityIdFlow.flatMapLatest { entityId: Int ->
            flow {
                val response = reviewsApi.getReviews(entityIds = listOf(entityId), page = page, pageSize = pageSize)
                if (response.isSuccessful) {
                    // No entry for this entity yields an empty list rather than an error.
                    emit(response.body()!!.data.firstOrNull { it.reference.providerEntityId == entityId }?.reviews ?: emptyList())
                } else {
                    throw ApiThrowable(response.code(), response.message())
                }
            }
        }.catch { Timber.e(it) }.flowOn(dispatcherProvider.io)
    }

    /**
     * Returns true only when a rating config exists, the app was not rated on the fixed version,
     * and some review is at least minimumRating and no older than numberOfDays. Example:
     * numberOfDays 30, minimumRating 4, one review rated 5 from ten days ago gives true.
     */
    @VisibleForTesting
    fun hasQualifyingReview(reviews: List<Review>): Boolean {
        val appRatingConfig = getRatingConfig() ?: return false
        if (isOnRatingAppVersion()) return false

        val minimumRating = appRatingConfig.minimumRatingValue
        val numberOfDays = appRatingConfig.numberOfDaysValue
        val qualifyingReviewDate = DateTime.now().minusDays(numberOfDays)

        if (reviews.isEmpty()) return false

        reviews.forEach {
            if (it.reviewDate >= qualifyingReviewDate && it.overallRating >= minimumRating) return true
        }
        return false
    }

    /**
     * A null repository or null rated version becomes "", which never equals the version string.
     */
    fun isOnRatingAppVersion() = "26.16.0" == rateThisAppRepository?.appRatedVersion ?: ""

    /**
     * Null unless the split treatment is On; lookup or JSON parsing failures are logged and also
     * give null.
     */
    fun getRatingConfig(): AppRating? {
        try {
            val treatmentWithConfig = splitRepository.getTreatmentWithConfig(SplitTest.LEADS_APP_RATING)

            if (treatmentWithConfig.splitTreatment == SplitTreatment.OnTreatment)
                return Gson().fromJson(treatmentWithConfig.config, AppRating::class.java)
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    suspend fun fetchReviewResponse(reviewId: String): ReviewResponse.Comment {
        return reviewsApi.getReviewResponse(reviewId)
    }

    fun postReviewProComment(
            code: Int,
            reviewId: String,
            review: Review?,
            proResponse: String
    ): Flow<Review?> {
        return flow<Review?> {
            val commentRequestBody: CommentRequestBody = proResponse.toCommentRequestBody()
            val commentAddedResponse: Response<CommentResponse> =
                    postReviewResponse(code, reviewId, commentRequestBody)

            // A null body emits null without re-fetching; the follow-up fetch reads back the
            // stored comment text and status.
            if (commentAddedResponse.body() == null) {
                emit(null)
            } else {
                val fetchedResponse: ReviewResponse.Comment = fetchReviewResponse(reviewId)
                if (review != null) {
                    emit(
                            review.copy(
                                    retortText = fetchedResponse.retortTextAlias,
                                    retortStatus = RetortStatus.fromValue(fetchedResponse.retortStatusAlias)?.response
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
        // Only 502 edits an existing comment; 501 and any other code add a new one.
        return when (code) {
            SAVED_EXISTING_COMMENT_RESULT_CODE -> {
                reviewsApi.editRatingComment(reviewId, commentRequestBody)
            }

            else -> {
                reviewsApi.addRatingComment(reviewId, commentRequestBody)
            }
        }
    }

    /**
     * Null when the response lacks an id or a comments link, or when the fetch throws.
     */
    private suspend fun fetchReviewResponseComment(response: ReviewResponse): ReviewResponse.Comment? {
        return if (response.id != null && response.links?.comments != null) {
            try {
                fetchReviewResponse(response.id)
            } catch (t: Throwable) {
                null
            }
        } else {
            null
        }
    }

    companion object {
        const val SAVED_NEW_COMMENT_RESULT_CODE = 501
        const val SAVED_EXISTING_COMMENT_RESULT_CODE = 502
    }
}
