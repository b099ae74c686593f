package com.norrino.pros.ratingsandreviews.importreview.importbusiness

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.ratingsandreviews.importreview.ImportListItem
import com.norrino.pros.ratingsandreviews.importreview.LoadingState
import com.norrino.pros.ratingsandreviews.importreview.repository.BusinessLocation
import com.norrino.pros.ratingsandreviews.importreview.repository.GoogleAccount
import com.norrino.pros.ratingsandreviews.importreview.repository.GoogleReviewRepository
import com.norrino.pros.ratingsandreviews.importreview.repository.Origin
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the Google accounts and their business locations for selection. It exposes the list, a
 * combined UI state, and one-time navigation events.
 */
@HiltViewModel
class GoogleBusinessListViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repository: GoogleReviewRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsInterface: AnalyticsInterface
) : ViewModel() {

    // Navigation arguments passed to this screen
    private val args = GoogleBusinessListFragmentArgs.fromSavedStateHandle(savedStateHandle)

    // Event channel for emitting one-time events
    private val _event = MutableSharedFlow<BusinessListAction>()
    val event = _event.asSharedFlow()

    /**
     * Set while loading and read when a business is clicked.
     */
    private var googleAccount: GoogleAccount? = null

    // Holds the data loaded for the screen
    private val _source = MutableStateFlow(emptyList<ImportListItem.BusinessLocationItem>())
    val source = _source.asStateFlow()

    // Tracks the screen loading state
    private val _loadingState = MutableStateFlow(LoadingState.IDLE)

    // Current error state of the screen
    private val errorState = MutableStateFlow(ErrorState())

    // Job for holding business location data loading operation
    private var job: Job? = null

    init {
        // Load locations as soon as this screen is initialized
        loadScreenData()
    }

    /**
     *  Preset UI state for this screen which is used as the single source of truth by the fragment.
     *
     *  This is derived from all the states of the business location loading operation
     *
     *  `closeButtonVisibility` - the close button in the top nav bar is visible while no loading
     *  is in progress and the returned results contain 1 or more business locations with no
     *  associated reviews
     *
     *  `shimmerVisibility` - indicates the shimmer loading row is visible when business
     *  locations are being loaded, derived from the loading state
     *
     *  `showNoReviewsBanner` - indicates the no reviews banner is visible if all the `businessLocations`
     *  returned have no reviews and there is no error
     *
     *  `errorState` - updates the error banner according to the error state of this screen
     */
    val uiState = combine(
        _loadingState,
        _source,
        errorState
    ) { loadingState, locations, errorState ->
        val shouldShowCloseButton =
            locations.any { it.reviewCount == 0 } && loadingState == LoadingState.IDLE

        // all() is true on an empty list, so an empty list is excluded to keep the banner
        // hidden before the first load finishes.
        val shouldShowNoReviewsBanner =
            locations.isNotEmpty() && locations.all { it.reviewCount == 0 } && errorState.error == Error.NONE

        val shouldShowShimmerLoading = loadingState == LoadingState.SHIMMER_LOADING
        // Fills in the banner text for the two known errors. NONE passes through unchanged.
        val errorViewState = when (errorState.error) {
            Error.GENERIC_ERROR -> errorState.copy(
                title = R.string.import_google_reviews_generic_error_title,
                subtitle = R.string.import_google_reviews_generic_error_sub_title,
                buttonText = R.string.import_google_reviews_choose_business_reload
            )
            Error.NO_BUSINESSES_ERROR -> errorState.copy(
                title = R.string.import_google_reviews_no_businesses_found_title,
                subtitle = R.string.import_google_reviews_no_businesses_found_sub_title,
                buttonText = R.string.import_google_reviews_choose_business_close
            )
            else -> errorState
        }
        UiState(shouldShowCloseButton, shouldShowShimmerLoading, shouldShowNoReviewsBanner, errorViewState)
    }

    /**
     * Loads business locations for this screen into the flow `source`
     */
    fun loadScreenData() {
        // Data that is already loaded is never fetched again. After an empty result or a failure
        // the source is still empty, so a reload does fetch.
        if (source.value.isNotEmpty()) return

        // Cancels any earlier fetch so two loads never race to write the source and error state.
        job?.cancel()
        // onCompletion runs before catch, so the loading state returns to IDLE on success, failure
        // and cancellation alike. flowOn moves everything upstream, including the onStart and
        // onEach updates, onto the io dispatcher.
        job = repository.fetchAccounts()
            .onStart {
                errorState.update { it.copy(error = Error.NONE) }
                _loadingState.update { LoadingState.SHIMMER_LOADING }
            }
            .flatMapLatest {
                // Only the first account is used. If the account list is empty, first() throws and
                // the catch below reports it as a generic error. The account is kept for the ids
                // passed on business selection.
                googleAccount = it.orEmpty().first()
                repository.fetchLocations(googleAccount?.accountId.orEmpty()).map { it.orEmpty().filterNotNull() }
            }
            .onEach { businessLocations ->
                when {
                    businessLocations.isEmpty() -> {
                        trackNoAccounts()
                        errorState.update { it.copy(error = Error.NO_BUSINESSES_ERROR) }
                    }
                    businessLocations.all { it.textReviewCount == 0 } -> {
                        trackNoReviews()
                    }
                    else -> { }
                }

                // Also runs for an empty result, so the list is cleared while NO_BUSINESSES_ERROR
                // is shown.
                _source.update { businessLocations.map { it.toBusinessLocationItem() } }
            }
            .onCompletion { _loadingState.update { LoadingState.IDLE } }
            .catch {
                trackBusinessSelectError()
                errorState.update { it.copy(error = Error.GENERIC_ERROR) }
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Maps a `BusinessLocation` to the list item `BusinessLocationItem` which is used in
     * the list displayed to the pro.
     * The method to call when choosing a business access and load its reviews is
     * passed to the list item.
     */
    private fun BusinessLocation.toBusinessLocationItem() = ImportListItem.BusinessLocationItem(
        locationId = locationId,
        locationName = locationName,
        address = address,
        reviewCount = textReviewCount,
        callback = ::onBusinessSelectClick
    )

    /**
     * Notifies the fragment of any action to perform when the button on the error view is clicked.
     *
     * If the current error state is a generic connectivity error, then attempt to load
     * the screen data again otherwise close the screen.
     */
    fun onErrorAction() {

        // Every state other than GENERIC_ERROR, including NONE, closes the screen.
        when(errorState.value.error) {
            Error.GENERIC_ERROR -> {
                trackReloadClick()
                // This does not reload here. It is left to the event's receiver, and
                // loadScreenData only refetches while the source is empty.
                postEvent(BusinessListAction.LoadLocations)
            }
            else -> {
                trackCloseClick()
                postEvent(BusinessListAction.NavigateBack)
            }
        }

    }

    /**
     * Notifies fragment of user click to select a location item from the displayed list to load
     * reviews for.
     *
     * Called from inside the `businessLocation` list item object.
     */
    private fun onBusinessSelectClick(businessLocation: ImportListItem.BusinessLocationItem) {
        trackBusinessSelected(businessLocation.locationName.orEmpty())
        postEvent(
            BusinessListAction.NavigateToReviewsList(
                locationId = businessLocation.locationId.orEmpty(),
                userName = googleAccount?.accountName.orEmpty(),
                accountId = googleAccount?.accountId.orEmpty(),
                originValue = args.originValue
            )
        )
    }

    /**
     * Posts the given `event` object to the SharedFlow `event`, exposed to the fragment
     * to be able to examine the event and execute the corresponding actions.
     */
    private fun postEvent(event: BusinessListAction) {
        // The shared flow has no replay or buffer. With no collector, emit returns at once and the
        // event is lost. Otherwise it suspends until every collector has taken it.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    private fun trackReloadClick() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.SELECT_GOOGLE_BUSINESSES_ERROR.description,
            AnalyticsScreenLocation.SELECT_GOOGLE_BUSINESSES_RELOAD.description
        )
    }

    private fun trackCloseClick() {
        analyticsInterface.trackClick(
            AnalyticsScreenLocation.SELECT_GOOGLE_BUSINESSES.description,
            AnalyticsScreenLocation.SELECT_GOOGLE_BUSINESSES_CLOSE.description
        )
    }

    private fun trackNoAccounts() {
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.SELECT_GOOGLE_BUSINESSES_NO_ACCOUNTS.description
        )
    }

    private fun trackNoReviews() {
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.SELECT_GOOGLE_BUSINESSES_NO_REVIEWS.description
        )
    }

    fun trackBusinessesScreen() {
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.SELECT_GOOGLE_BUSINESSES.description
        )
    }

    private fun trackBusinessSelectError() {
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.SELECT_GOOGLE_BUSINESSES_ERROR.description
        )
    }

    private fun trackBusinessSelected(name: String) {
        // Onboarding reports the selection under its own screen and action names. Every other
        // origin uses the standard business-select names.
        if (Origin.fromOrdinal(args.originValue) == Origin.ONBOARDING) {
            analyticsInterface.trackEvent(
                AnalyticsScreenLocation.ONBOARDING_GOOGLE_BUSINESS_PROFILE_SELECTION.description,
                AnalyticsUserAction.SELECT_GOOGLE_BUSINESS.description,
                mapOf(LOCATION_NAME to name)
            )
        } else {
            analyticsInterface.trackEvent(
                AnalyticsScreenLocation.SELECT_GOOGLE_BUSINESSES.description,
                AnalyticsScreenLocation.SELECT_GOOGLE_BUSINESSES_SELECT.description,
                mapOf(LOCATION_NAME to name)
            )
        }
    }

    companion object {
        private const val LOCATION_NAME = "locationName"
    }

}
