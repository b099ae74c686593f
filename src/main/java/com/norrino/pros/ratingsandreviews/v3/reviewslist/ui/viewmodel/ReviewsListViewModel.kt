/*
 * Loads a rating distribution from the repository and exposes it as UI state, then uses each
 * distinct distribution to build a paged reviews list whose source is sized by its total review
 * count. A private restart signal re-runs the distribution load, and the reviews pager is rebuilt
 * only when that reload yields a different distribution. User actions arrive through
 * processUserAction, which records analytics and sends one-off navigation or gallery events
 * through a separate event stream.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsConstants
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository
import com.norrino.pros.ratingsandreviews.v3.data.model.RetortStatus
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.data.model.ReviewDetails
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.adapter.ReviewsPagingSource
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListEvent
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListState.RatingsDistributionState
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListState.ReviewListItem
import com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state.ReviewsListUserAction
import com.norrino.pros.ratingsandreviews.v3.ui.PhotoSlideFactory
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ReviewAttributes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
@Instrumented
internal class ReviewsListViewModel @Inject constructor(
    private val reviewsRepository: ReviewsRepository,
    private val reviewsPagingSource: ReviewsPagingSource.ReviewsPagingSourceFactory,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
) : ViewModel() {

    /**
     * Has no replay or buffer, so emitting suspends until the eager collector inside
     * _ratingsDistributionFlow takes the signal.
     */
    private val restartFlow = MutableSharedFlow<Unit>()

    /**
     * The onSubscription emit starts the first load as soon as shareIn subscribes, without waiting
     * for a restart. flatMapLatest cancels any load still running when a restart arrives. Eager
     * start with replay 1 keeps the latest distribution cached for both public streams.
     */
    private val _ratingsDistributionFlow =
        restartFlow
            .onSubscription { emit(Unit) }
            .flatMapLatest {
                reviewsRepository.getRatingsDistribution()
            }
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                replay = 1,
            )

    /**
     * A fixed title read once from resources at construction.
     */
    val titleUiState: StateFlow<String> =
        MutableStateFlow(resourceProvider.getString(R.string.reviews))

    /**
     * Widens the loaded type to the sealed state so that the Empty placeholder can be emitted
     * first. A late collector then sees Empty briefly, followed by the replayed loaded value.
     * Sharing stops 5 seconds after the last subscriber leaves.
     */
    val ratingsDistributionUiState: SharedFlow<RatingsDistributionState> =
        _ratingsDistributionFlow
            .map<RatingsDistributionState.RatingsDistributionLoaded, RatingsDistributionState> { it }
            .onStart { emit(RatingsDistributionState.RatingsDistributionEmpty) }
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(
                    stopTimeoutMillis = 5_000
                ),
                replay = 1
            )

    val reviews: Flow<PagingData<ReviewListItem>> =
        _ratingsDistributionFlow
            .distinctUntilChanged()
            .flatMapLatest { ratings ->
                Pager(
                    config = PagingConfig(pageSize = 10, enablePlaceholders = false),
                    pagingSourceFactory = {
                        reviewsPagingSource.create(
                            ratings.totalReviewsCount
                        )
                    }
                ).flow
                    .catch { error ->
                        emit(PagingData.empty())
                        Timber.e(error, "Error loading reviews")
                    }
                    .flowOn(dispatcherProvider.io)
            }.onStart {
                // Ten placeholder rows are shown before the first real page arrives. cachedIn
                // keeps the loaded pages across collectors for the lifetime of the view model.
                emit(
                    PagingData.from(List<ReviewListItem>(10) {
                        ReviewListItem.ReviewPlaceholder
                    })
                )
            }.cachedIn(viewModelScope)

    /**
     * Has no replay, so an event emitted while nothing is collecting is dropped rather than
     * queued.
     */
    private val _events = MutableSharedFlow<ReviewsListEvent>()
    val events = _events.asSharedFlow()

    fun processUserAction(action: ReviewsListUserAction) {
        // Each action runs in its own coroutine, so actions that suspend on emit do not block the
        // caller.
        viewModelScope.launch {
            when (action) {
                is ReviewsListUserAction.ReviewsListRetry -> {
                    // The retry action only records a screen view and does not restart loading.
                    analyticsInterface.trackScreenView(
                        screenName = AnalyticsScreenLocation.ACCOUNT_REVIEWS.description,
                        additionalProperties = mapOf(AnalyticsConstants.REVIEWS_V3_META_DATA)
                    )
                }

                is ReviewsListUserAction.ReviewTapped -> {
                    val review = action.review
                    logEvent(AnalyticsUserAction.APPROVED_REVIEW.description)
                    analyticsInterface.trackDescribed(
                        SNOWPLOW_EVENT_CTA_APPROVED_REVIEW_TAPPED,
                        listOf(
                            ReviewAttributes(
                                reviewId = action.review.id
                            )
                        )
                    )
                    // Copies the tapped list item into ReviewDetails. The raw reply status code is
                    // converted into a RetortStatus.
                    _events.emit(
                        ReviewsListEvent.NavigateToReviewDetails(
                            reviewDetails = ReviewDetails(
                                id = review.id,
                                reviewUrn = review.urn,
                                legacyReviewId = review.legacyId,
                                reviewerName = review.reviewerName,
                                categoryRatings = review.categoryRatings,
                                taskName = review.taskName,
                                cityState = review.cityState,
                                reviewText = review.reviewText,
                                photoUrls = review.photoUrls,
                                wouldRecommend = review.wouldRecommend,
                                createdAtDate = review.reviewDate,
                                replyFromPro = review.replyFromPro,
                                replyFromProStatus = RetortStatus.findByStatusCode(review.replyFromProStatus),
                            )
                        )
                    )
                }

                is ReviewsListUserAction.ReviewPhotoTapped -> {
                    logEvent(AnalyticsUserAction.REVIEW_PHOTO_TAPPED.description)
                    // The tapped position is passed unchanged as the gallery's starting slide.
                    val slides = action.photoUrls.map { PhotoSlideFactory.createSlide(it) }
                    _events.emit(ReviewsListEvent.ShowMediaGallery(action.position, slides))
                }

                is ReviewsListUserAction.ReviewsListLoadMore -> {
                    // The reload is logged only after the restart signal has been handed to the
                    // distribution collector.
                    emitRestart()
                    logEvent(AnalyticsUserAction.REVIEWS_LIST_TRY_RELOAD_TAPPED.description)
                }
            }
        }

    }

    /**
     * All list analytics events share this screen location and the same metadata property.
     */
    private fun logEvent(action: String) {
        analyticsInterface.trackEvent(
            screenName = AnalyticsScreenLocation.ACCOUNT_REVIEWS.description,
            eventName = action,
            additionalProperties = mapOf(AnalyticsConstants.REVIEWS_V3_META_DATA),
        )
    }

    private suspend fun emitRestart() = restartFlow.emit(Unit)

    companion object {
        // Event name sent with the review id when an approved review is tapped.
        private const val SNOWPLOW_EVENT_CTA_APPROVED_REVIEW_TAPPED = "Approved review tapped"
    }
}
