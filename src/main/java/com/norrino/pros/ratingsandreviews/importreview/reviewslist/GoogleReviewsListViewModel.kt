/*
 * Loads the Google reviews for the location, user and account passed in navigation args, and
 * exposes them to the screen as review items. `loadReviews` and `onAddReviewsClick` each collect a
 * repository flow in `viewModelScope`, writing loading and error values into two private state
 * flows. `uiState` combines those two flows into visibility flags and error texts.
 * Navigation-style outcomes go out once through `event`. Analytics calls branch on whether the
 * origin arg is onboarding.
 */
package com.norrino.pros.ratingsandreviews.importreview.reviewslist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.ratingsandreviews.importreview.ImportListItem.ReviewItem
import com.norrino.pros.ratingsandreviews.importreview.LoadingState
import com.norrino.pros.ratingsandreviews.importreview.importbusiness.Error
import com.norrino.pros.ratingsandreviews.importreview.importbusiness.ErrorState
import com.norrino.pros.ratingsandreviews.importreview.repository.GoogleReview
import com.norrino.pros.ratingsandreviews.importreview.repository.GoogleReviewRepository
import com.norrino.pros.ratingsandreviews.importreview.repository.Origin
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class GoogleReviewsListViewModel @Inject constructor(
    private val repository: GoogleReviewRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface
) : ViewModel() {

    /**
     * Supplies `locationId`, `userName`, `accountId` and `originValue`, read once when the
     * ViewModel is built.
     */
    private val args = GoogleReviewsListFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Replaced as a whole on each successful emission from `fetchReviews`, including with an empty
     * list.
     */
    private val _source = MutableStateFlow<List<ReviewItem>>(emptyList())
    val source = _source.asStateFlow()

    private val _loadingState = MutableStateFlow(LoadingState.IDLE)
    private val _errorState = MutableStateFlow(ErrorState())

    /**
     * Has no replay or buffer, so an event emitted while nothing collects `event` is dropped
     * rather than kept for a later collector.
     */
    private val _event = MutableSharedFlow<ReviewsListStatus>()
    val event: SharedFlow<ReviewsListStatus> = _event.asSharedFlow()

    /**
     * Is a cold flow, not a StateFlow: each collector gets a fresh combination, recomputed
     * whenever either input state changes.
     */
    val uiState = combine(
        _loadingState,
        _errorState
    ) { loadingState, errorState ->
        // Error states get the generic error texts, keeping the current error
        val errorFlow = when (errorState.error) {
            Error.GENERIC_ERROR, Error.ADD_REVIEWS_ERROR -> {
                errorState.copy(
                    title = R.string.import_google_reviews_generic_error_title,
                    subtitle = R.string.import_google_reviews_generic_error_sub_title,
                    buttonText = R.string.import_google_reviews_choose_business_reload
                )
            }

            else -> errorState
        }

        val isLoadingShimmerVisible = loadingState == LoadingState.SHIMMER_LOADING
        val isAddReviewsLoadingVisible = loadingState == LoadingState.LOADING
        // The add button shows in IDLE or LOADING with no error. For example, LOADING with NONE
        // shows both the button and its loading indicator, while SHIMMER_LOADING hides the button.
        val isAddReviewsBtnVisible =
            (loadingState == LoadingState.IDLE || loadingState == LoadingState.LOADING) &&
                errorState.error == Error.NONE
        val isErrorViewVisible = (errorState.error != Error.NONE)
        // Only the add-reviews error hides back navigation, so the user must leave through retry
        // or dismiss.
        val isBackButtonVisible = errorState.error != Error.ADD_REVIEWS_ERROR
        UiState(
            isLoadingShimmerVisible,
            isAddReviewsBtnVisible,
            isErrorViewVisible,
            isAddReviewsLoadingVisible,
            isBackButtonVisible,
            errorFlow
        )
    }

    /**
     * Onboarding logs a failure action, while any other origin logs a screen view of the error
     * location.
     */
    private fun trackLoadFailure() {
        if (isOnboardingOrigin()) {
            analyticsInterface.trackEvent(
                AnalyticsScreenLocation.ONBOARDING.description,
                AnalyticsUserAction.IMPORT_GOOGLE_REVIEW_FAIL.description
            )
        } else {
            analyticsInterface.trackScreenView(AnalyticsScreenLocation.ADD_GOOGLE_REVIEWS_ERROR.description)
        }
    }

    /**
     * Converts the integer arg to an `Origin` on every call rather than caching it.
     */
    fun isOnboardingOrigin() = Origin.fromOrdinal(args.originValue) == Origin.ONBOARDING

    /**
     * Each call launches its own collection, which runs until the flow completes or the ViewModel
     * is cleared.
     */
    fun loadReviews() {
        repository.fetchReviews(
            args.locationId,
            args.userName,
            args.accountId
        ).onStart {
            // Clears any earlier error before showing the shimmer, so a reload hides the error
            // view at once.
            _errorState.update { it.copy(error = Error.NONE) }
            _loadingState.update { LoadingState.SHIMMER_LOADING }
        }.map { it.orEmpty().filterNotNull() }.onEach { list ->
            if (list.isEmpty()) {
                // A null list or one holding only nulls ends up empty here. For example, [null,
                // null] becomes [], which counts as a failed load.
                trackLoadFailure()
                _errorState.update { it.copy(error = Error.GENERIC_ERROR) }
            }
            // Runs even when the list is empty, so an earlier result is cleared.
            _source.update { list.map { review -> review.toReviewItem() } }
        }.onCompletion {
            // This sits upstream of `catch`, so it runs on both success and failure, and loading
            // always returns to IDLE.
            _loadingState.update { LoadingState.IDLE }
        }.catch {
            // Catches exceptions from the fetch and from the operators above it. Because of
            // `flowOn(io)`, those operators and these state updates run on the IO dispatcher.
            trackLoadFailure()
            _errorState.update { it.copy(error = Error.GENERIC_ERROR) }
        }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    fun reloadReviews() {
        // Logs the reload before starting the load, which resets the error and shows the shimmer.
        trackReloadClick()
        loadReviews()
    }

    /**
     * Checks imported reviews for the user and shows the add-button loading state while the check
     * runs.
     */
    fun onAddReviewsClick() {
        trackAddReviewsClick()
        repository.hasImportedReviews(
            args.userName
        ).onStart {
            _errorState.update { it.copy(error = Error.NONE) }
            _loadingState.update { LoadingState.LOADING }
        }.onEach { hasImported ->
            if (hasImported) {
                // True posts a one-shot event. False or an exception sets the add-reviews error,
                // which swaps in the generic error texts and hides the back button.
                postEvent(ReviewsListStatus.FetchingReviews)
            } else {
                _errorState.update { it.copy(error = Error.ADD_REVIEWS_ERROR) }
            }
        }.onCompletion {
            _loadingState.update { LoadingState.IDLE }
        }.catch {
            _errorState.update { it.copy(error = Error.ADD_REVIEWS_ERROR) }
        }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    fun onAddReviewsRetry() {
        // An add-reviews error just returns to the list. Any other error logs the exit and posts
        // Loading.
        if (_errorState.value.error == Error.ADD_REVIEWS_ERROR) {
            _errorState.update { it.copy(error = Error.NONE) }
        } else {
            trackExitReviews()
            postEvent(ReviewsListStatus.Loading)
        }
    }

    /**
     * Clears only an add-reviews error. For any other error it posts Idle and leaves the error
     * state as it is.
     */
    fun onErrorDismiss() {
        if (_errorState.value.error == Error.ADD_REVIEWS_ERROR) {
            _errorState.update { it.copy(error = Error.NONE) }
        } else {
            postEvent(ReviewsListStatus.Idle)
        }
    }

    /**
     * Launches a coroutine so that non-suspending callers can emit to the shared flow.
     */
    fun postEvent(event: ReviewsListStatus) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    fun trackAddReviewsClick() {
        if (isOnboardingOrigin()) {
            analyticsInterface.trackEvent(
                AnalyticsScreenLocation.ONBOARDING_ADD_REVIEWS_SCREEN.description,
                AnalyticsUserAction.ADD_REVIEWS_ON_ONBOARDING.description
            )
        } else {
            // Outside onboarding, both arguments are `AnalyticsScreenLocation` descriptions.
            analyticsInterface.trackEvent(
                AnalyticsScreenLocation.ADD_GOOGLE_REVIEWS.description,
                AnalyticsScreenLocation.ADD_GOOGLE_REVIEWS_ADD_REVIEWS.description
            )
        }
    }

    fun trackExitReviews() {
        if (isOnboardingOrigin()) {
            analyticsInterface.trackEvent(
                AnalyticsScreenLocation.ONBOARDING_ADD_REVIEWS_SCREEN.description,
                AnalyticsUserAction.EXIT_REVIEWS_ON_ONBOARDING.description
            )
        } else {
            analyticsInterface.trackEvent(
                AnalyticsScreenLocation.ADD_GOOGLE_REVIEWS.description,
                AnalyticsScreenLocation.ADD_GOOGLE_REVIEWS_CLOSE.description
            )
        }
    }

    /**
     * Always logged under the error location, whatever the origin.
     */
    fun trackReloadClick() {
        analyticsInterface.trackEvent(
            AnalyticsScreenLocation.ADD_GOOGLE_REVIEWS_ERROR.description,
            AnalyticsScreenLocation.ADD_GOOGLE_REVIEWS_RELOAD.description
        )
    }

    fun trackAddReviewsView() {
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.ADD_GOOGLE_REVIEWS.description
        )
    }

    /**
     * Missing fields fall back to a 0f rating and empty reviewer name and comment.
     */
    fun GoogleReview.toReviewItem() = ReviewItem(
        ratingValue ?: 0f,
        reviewer?.displayName ?: "",
        comment ?: ""
    )
}
