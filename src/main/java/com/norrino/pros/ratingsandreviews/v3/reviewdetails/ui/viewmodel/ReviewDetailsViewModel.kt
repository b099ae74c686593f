/*
 * Reads one review's details from the navigation arguments, turns them into a display state with
 * fallback text for blank fields, and shares that state as a replayed flow. A separate reply state
 * is combined with the details, so a reply saved on another screen replaces the stored one without
 * reloading. User actions enter through processUserAction. It logs analytics and then either
 * updates that reply state or emits one-off navigation and gallery actions on a second flow. The
 * Review built for navigation takes its reply text from the display flow's replay cache. So it
 * only sees a reply once that flow has emitted to a collector.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.gallery.state.MediaGallerySlideUiState
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsConstants
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.data.model.ReviewDetails
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.ReviewDetailsFragmentArgs
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.state.ProReplyUpdateState
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.state.ReviewDetailsAction
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.state.ReviewDetailsEvent
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.state.ReviewDetailsUiState
import com.norrino.pros.ratingsandreviews.v3.ui.PhotoSlideFactory
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.AnalyticsReporterType
import com.norrino.sharedcomponents.analytics.model.entities.ReviewAttributes
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber
import javax.inject.Inject

/**
 * ViewModel for handling the state of the Review Details screen.
 *
 * This ViewModel holds the UI state for displaying the details of a specific review.
 */
@HiltViewModel
@Instrumented
class ReviewDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
    private val dateUtility: DateFormatter,
    private val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
) : ViewModel() {
    /**
     * The arguments are parsed once, when the view model is created, from the saved state that
     * backs the navigation arguments.
     */
    private val safeArgs = ReviewDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The value may be null, but the display flow and the navigation path both dereference it with
     * !!. A missing value therefore becomes a failure Result there, or a logged error, rather than
     * a crash.
     */
    private val reviewDetails: ReviewDetails? by lazy {
        safeArgs.reviewDetails
    }

    /** Holds the pro reply set after an update; it overrides the one from the review details. */
    private val proReplyUpdatedState = MutableStateFlow<ProReplyUpdateState?>(null)

    /**
     * Emits one state once the details are available, and then a new state each time
     * proReplyUpdatedState changes. While that state is null, the reply text and status come from
     * the details. After a reply is saved, both come from the update instead.
     * WhileSubscribed(5_000) keeps the work alive for five seconds after the last collector
     * leaves. replay = 1 hands the latest Result to any new collector.
     */
    val reviewDetailsUiState: SharedFlow<Result<ReviewDetailsUiState>> = combine(
        flow { emit(reviewDetails!!) },
        proReplyUpdatedState,
    ) { details, proReply ->
        Result.success(
            ReviewDetailsUiState(
                title = details.reviewerName.ifBlank {
                    // ifBlank also treats whitespace-only names as missing, so the title falls
                    // back to the generic reviews string.
                    resourceProvider.getString(R.string.reviews)
                },
                categoryRatings = details.categoryRatings,
                taskName = details.taskName.ifBlank {
                    resourceProvider.getString(R.string.na)
                },
                cityState = details.cityState.ifBlank {
                    resourceProvider.getString(R.string.na)
                },
                reviewText = details.reviewText,
                photoUrls = details.photoUrls,
                wouldRecommendText = resourceProvider.getString(
                    when (details.wouldRecommend) {
                        // wouldRecommend has three states: true shows yes, false shows no, and an
                        // unknown answer shows the not-available text.
                        true -> R.string.yes
                        false -> R.string.no
                        null -> R.string.na
                    },
                ),
                createdAtDateText = dateUtility.formatWithPattern(details.createdAtDate, "M/d/yy '@' h:mm a z"),
                replyFromProStatus = proReply?.retortStatus ?: details.replyFromProStatus,
                replyFromPro = proReply?.updatedReplyText ?: details.replyFromPro,
                shouldShowAddOrEditProReplyButton = details.legacyReviewId != null,
            ),
        )
    }.catch {
        // Handle any errors by emitting a failure Result
        emit(Result.failure(it))
        // After the failure is emitted, the combined flow ends. Later reply updates produce no new
        // state until collection restarts.
        Timber.w(it, "Error getting review details")
    }.flowOn(dispatcherProvider.IO).shareIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        replay = 1,
    )

    /**
     * This has no replay and no buffer. emit suspends until current collectors take the action,
     * and an action emitted while nobody collects is lost.
     */
    private val _events = MutableSharedFlow<ReviewDetailsAction>()
    val events: SharedFlow<ReviewDetailsAction> = _events.asSharedFlow()

    /**
     * Every tracked action carries the review-details screen name and the same v3 metadata map.
     */
    private fun trackAnalytics(description: String) {
        analyticsInterface.trackEvent(
            screenName = AnalyticsScreenLocation.REVIEW_DETAILS.description,
            eventName = description,
            additionalProperties = mapOf(AnalyticsConstants.REVIEWS_V3_META_DATA),
        )
    }

    /**
     * Builds a basic [Review] object from the current state for navigation.
     */
    private fun ReviewDetails.buildReview(spResponseStatus: String? = null): Review =
        Review(
            reviewDetails!!.legacyReviewId!!,
            -1L,
            -1L,
            null,
            DateTime(),
            null,
            -1.0,
            null,
            null,
            null,
            "",
            null,
            null,
            null,
            null,
            null,
            reviewDetailsUiState.replayCache.firstOrNull()?.getOrNull()?.replyFromPro ?: "",
            spResponseStatus,
        )

    /**
     * Each action runs in its own coroutine in viewModelScope. Separate actions are not ordered
     * against each other, and all of them are cancelled when the view model is cleared.
     */
    fun processUserAction(userAction: ReviewDetailsEvent) {
        viewModelScope.launch {
            val meta = mapOf(AnalyticsConstants.REVIEWS_V3_META_DATA)
            when (userAction) {
                is ReviewDetailsEvent.NoOpEvent -> {
                    // The screen view goes only to the Snowplow reporter. The described event that
                    // follows carries the review id, or an empty id when the details are missing.
                    analyticsInterface.trackScreenView(
                        AnalyticsScreenLocation.REVIEW_DETAILS.description,
                        meta,
                        setOf(AnalyticsReporterType.SNOWPLOW),
                    )

                    analyticsInterface.trackDescribed(
                        AnalyticsScreenLocation.REVIEW_DETAILS.description,
                        listOf(
                            ReviewAttributes(
                                reviewId = reviewDetails?.id ?: "",
                            ),
                        ),
                    )
                }

                is ReviewDetailsEvent.AddOrEditProReplyTapped -> {
                    // isEdit picks the edit event name for an existing reply and the add event
                    // name otherwise.
                    val analyticsEventAction = if (userAction.isEdit) {
                        AnalyticsUserAction.REVIEWS_EDIT_REVIEW_COMMENT.description
                    } else {
                        AnalyticsUserAction.ADD_REVIEW_COMMENT.description
                    }
                    trackAnalytics(analyticsEventAction)

                    // Track snowplow event
                    analyticsInterface.trackEvent(eventName = SNOWPLOW_EVENT_CTA_ADD_REVIEW_COMMENT_TAPPED)

                    // Wraps the !! dereferences of the details and the legacy review id. A missing
                    // value is logged, and no navigation action is emitted.
                    runCatching {
                        // buildReview needs a non-null legacyReviewId. This is the same condition
                        // that makes the display state show the add-or-edit reply button.
                        val review = reviewDetails!!.buildReview()

                        _events.emit(
                            ReviewDetailsAction.NavigateToAddOrEditProReply(
                                review,
                                reviewDetails!!.id,
                            ),
                        )
                    }.onFailure { Timber.e(it, "Error navigating to add/edit pro reply") }
                }

                is ReviewDetailsEvent.ProReplyUpdated -> {
                    // The updated reply overrides the one from the review details in the UI state
                    proReplyUpdatedState.value = ProReplyUpdateState(
                        updatedReplyText = userAction.reply,
                        retortStatus = userAction.replyStatus,
                    )
                }

                is ReviewDetailsEvent.ReviewPhotoTapped -> {
                    trackAnalytics(AnalyticsUserAction.REVIEW_PHOTO_TAPPED.description)
                    // One slide is made per URL, in the same order. The tapped position therefore
                    // indexes the matching slide in the gallery.
                    val slides: List<MediaGallerySlideUiState> =
                        userAction.photoUrls.map { PhotoSlideFactory.createSlide(it) }
                    _events.emit(ReviewDetailsAction.ShowMediaGallery(userAction.position, slides))
                }
            }
        }
    }

    companion object {
        /**
         * The literal event name sent to the Snowplow-bound event when the add or edit reply
         * button is tapped.
         */
        private const val SNOWPLOW_EVENT_CTA_ADD_REVIEW_COMMENT_TAPPED = "Add review comment tapped"
    }
}
