/*
 * Backs the screen for adding or editing a comment on a review. It reads the review and its id
 * from navigation arguments once, sends analytics on view and on save, and posts the trimmed text
 * through the repository. Outcomes reach the screen as one-off events on a shared flow. A state
 * flow carries the loading flag and whether the save button is active.
 */
package com.norrino.pros.ratingsandreviews.comment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.StringUtils
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.ratingsandreviews.v3.data.ReviewsRepository
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.AnalyticsReporterType
import com.norrino.sharedcomponents.analytics.model.entities.ReviewAttributes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
@Instrumented
class AddEditReviewCommentViewModel @Inject constructor(
    val analyticsInterface: AnalyticsInterface,
    savedStateHandle: SavedStateHandle,
    val reviewsRepository: ReviewsRepository,
    val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    companion object {
        private const val SNOWPLOW_EVENT_CTA_SAVE_REVIEW_COMMENT_TAPPED = "Review comment saved"
    }

    /**
     * Parsed once at construction, so reviewId, reviewResponse and code stay fixed for the view
     * model's lifetime.
     */
    private val safeArgs: AddEditReviewCommentFragmentArgs = AddEditReviewCommentFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Null when no review was passed; code below treats null like an empty string, so that case
     * yields 501.
     */
    val reviewResponse = safeArgs.review?.spResponse
    val reviewId = safeArgs.reviewId

    // 502 when a response already exists (edit), 501 otherwise (add)
    val code = if ((reviewResponse ?: "").isNotEmpty()) 502 else 501

    /**
     * Has no replay or buffer: an event emitted while nothing collects is lost, and emit waits for
     * current collectors.
     */
    private val _event = MutableSharedFlow<ReviewCommentEvent>()
    val event: SharedFlow<ReviewCommentEvent>
        get() = _event.asSharedFlow()

    /**
     * Both flags start false: not loading and button inactive.
     */
    private val _uiState = MutableStateFlow(AddEditReviewCommentUiState(false, false))
    val uiState: StateFlow<AddEditReviewCommentUiState>
        get() = _uiState.asStateFlow()

    /**
     * The screen view skips the Snowplow reporter, while the page view carries the review id as an
     * entity.
     */
    fun trackScreenView() {
        analyticsInterface.trackScreenView(
            screenName = AnalyticsScreenLocation.ADD_REVIEW_COMMENT.description,
            disabledReporters = setOf(AnalyticsReporterType.SNOWPLOW)
        )
        analyticsInterface.trackPageView(
            name = AnalyticsScreenLocation.ADD_REVIEW_COMMENT.description,
            entities = listOf(ReviewAttributes(reviewId))
        )
    }

    /**
     * Both taps are tracked before validation, so they are reported even when the text is
     * rejected.
     */
    fun saveProResponse(proResponse: String) {
        val screen = AnalyticsScreenLocation.ADD_REVIEW_COMMENT.description
        analyticsInterface.trackClick(
            screenName = screen,
            description = AnalyticsUserAction.SAVE_REVIEW_COMMENT.description
        )
        analyticsInterface.trackComponentTap(
            description = SNOWPLOW_EVENT_CTA_SAVE_REVIEW_COMMENT_TAPPED,
            entities = listOf(ReviewAttributes(reviewId))
        )
        // Whitespace-only input trims to empty, so for example "   " leads to the empty-comment
        // dialog.
        val response = proResponse.trim()
        // A missing review also shows the empty-comment dialog, because the repository call needs
        // the review.
        when {
            (StringUtils.isEmpty(response)) || safeArgs.review == null -> {
                // empty not allowed
                flowOf(null).onEach {
                    _event.emit(ReviewCommentEvent.ShowEmptyCommentDialogEvent)
                }.flowOn(dispatcherProvider.default).launchIn(viewModelScope)
            }
            else -> {
                // flowOn(io) moves this call and the onEach, onStart, onCompletion and catch steps
                // above it onto the io dispatcher.
                reviewsRepository.postReviewProComment(
                    reviewCode = code,
                    reviewId = reviewId,
                    review = safeArgs.review,
                    response = response
                )
                    .onEach { updatedReview ->
                        if (updatedReview != null) {
                            _event.emit(ReviewCommentEvent.OnCommentSaveSucceeded(updatedReview, code))
                        } else {
                            // A null result counts as failure even without an exception.
                            _event.emit(ReviewCommentEvent.ShowCommentSaveFailedDialogEvent)
                        }
                    }.onStart {
                        _uiState.update {
                            it.copy(isLoading = true)
                        }
                    }.onCompletion {
                        _uiState.update {
                            it.copy(isLoading = false)
                        }
                    }.catch {
                        Timber.e(it)
                        _event.emit(ReviewCommentEvent.ShowCommentSaveFailedDialogEvent)
                    }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
            }
        }
    }

    /**
     * Null, empty or blank text deactivates the button; for example "  " gives false and " a"
     * gives true.
     */
    fun updateSaveButtonState(text: String?) {
        _uiState.update {
            it.copy(
                isActivated = !text.isNullOrBlank()
            )
        }
    }
}
