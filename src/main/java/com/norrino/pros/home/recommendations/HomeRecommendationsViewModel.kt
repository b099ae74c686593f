/*
 * Drives the home recommendations card section. Each load collects recommendations from the
 * repository, keeps the full set in `_rawList` and stores the cards whose categories the user has
 * not dismissed in `_filteredList`. It then calls `updateScreenState`, which publishes at most two
 * cards through `data` and a matching `screenState`. Card actions pass through `sendEvent`, which
 * first records analytics or side effects in `handleEvent` and then re-emits the action on `event`
 * for the UI. `init` starts the first load, but only for a logged-in user.
 */
package com.norrino.pros.home.recommendations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.accordion.replaceElement
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsRepository
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsUseCase
import com.norrino.pros.recommendations.RecommendationsRepository
import com.norrino.pros.recommendations.data.RecommendationCardAction
import com.norrino.pros.recommendations.data.RecommendationCategory
import com.norrino.pros.recommendations.data.RecommendationState
import com.norrino.pros.recommendations.data.RecommendationViewObject
import com.norrino.pros.recommendations.data.UiState
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.subscriptionbudget.SubscriptionBudgetManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.ComponentDismiss
import com.norrino.sharedcomponents.analytics.model.events.ComponentDisplay
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class HomeRecommendationsViewModel @Inject constructor(
    private val recommendationsRepository: RecommendationsRepository,
    private val analyticsInterface: AnalyticsInterface,
    private val resourceProvider: ResourceProvider,
    private val spInfoManager: SpInfoManager,
    private val homeRecommendationsCardsEvaluator: HomeRecommendationsCardsEvaluator,
    private val recommendedZipsRepository: RecommendedZipsRepository,
    private val recommendedZipsUseCase: RecommendedZipsUseCase,
    private val subscriptionBudgetManager: SubscriptionBudgetManager,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    companion object {
        private val SCREEN_NAME = AnalyticsScreenLocation.HOME.description
        /**
         * Maximum number of cards copied into `_data`, so the home section shows two at most.
         */
        private const val LIMIT_SIZE = 2
        private const val STATUS_NONE = "no recommendations available"
        private const val STATUS = "status"
        private const val STATUS_DISMISSED = "dismissed all recommendations"
        private const val STATUS_LIST = "recommendation list"
        private const val STATUS_ERROR = "error"
        const val HOME_RECOMMENDATIONS_INSIGHT = "home recommendations insight"
        const val ERROR_REFRESH_PAGE = "refresh page"
        private const val SNOWPLOW_REC_DISMISSED_ALL = "Nothing to see here."
        private const val SNOWPLOW_REC_ERROR = "Hmm\u2026 Something went wrong."
        private const val SNOWPLOW_REC_COMPLETED = "Nice work."
        private const val SNOWPLOW_REC = "Recommendations"
        private const val SNOWPLOW_REC_CTA_VIEW_ALL_TAPPED = "View all tapped"
        private const val SNOWPLOW_REC_CTA_CARD_TAPPED = "Recommendation card tapped"
        private const val SNOWPLOW_REC_CARD = "Recommendation card"
    }

    /**
     * Holds the job from the latest `refresh` so a new refresh cancels the running collection
     * before starting another. The job started by `reloadNextThree` is not stored here.
     */
    private var refreshJob: Job? = null

    /**
     * Every recommendation from the latest emission, minus items removed with `isSuccess`. Its
     * size drives the "view all" count and the choice between the completed and dismissed states.
     */
    private val _rawList = MutableStateFlow<List<RecommendationViewObject>>(listOf())
    /**
     * Recommendations that are not in a dismissed category. Card positions and displayed-object
     * totals in analytics are computed against this list.
     */
    private val _filteredList = MutableStateFlow<List<RecommendationViewObject>>(listOf())
    /**
     * The cards actually rendered: `_filteredList` cut down by `limitList`. It is only rewritten
     * in the success branch of `updateScreenState`, so empty and error states leave the previous
     * value in place.
     */
    private val _data = MutableStateFlow<List<RecommendationViewObject>>(listOf())
    val data = _data.asStateFlow()

    private val _screenState = MutableStateFlow<RecommendationState>(RecommendationState.Loading)
    val screenState = _screenState.asStateFlow()

    /**
     * Has no replay, so an action emitted while nothing collects is not delivered later.
     */
    private val _event = MutableSharedFlow<RecommendationCardAction>()
    val event: SharedFlow<RecommendationCardAction>
        get() = _event

    fun onAddMoreZipsClosed() {
        analyticsInterface.trackScreenEvent(
            screenName = "add more zips bottom sheet",
            description = "closes zip codes screen"
        )
        // All three ways of leaving the add-more-zips sheet end by requesting the success toast.
        sendCloseEvent()
    }

    fun onAddMoreZipsExited() {
        analyticsInterface.trackScreenEvent(
            screenName = "add more zips bottom sheet",
            description = "exiting add more zips bottom sheet by tapping"
        )
        sendCloseEvent()
    }

    fun onAddMoreZipsDismissed() {
        analyticsInterface.trackScreenEvent(
            screenName = "add more zips bottom sheet",
            description = "exiting add more zips bottom sheet by clicking X"
        )
        sendCloseEvent()
    }

    fun dismissDisplayRule() {
        recommendedZipsUseCase.dismissDisplayRule()
    }

    /**
     * Goes through `sendEvent`, so `handleEvent` sees the toast action first. No branch there
     * matches it, so it only reaches the UI flow.
     */
    fun sendCloseEvent() {
        sendEvent(RecommendationCardAction.ShowRecommendedZipSuccessToast)
    }

    fun limitList(list: List<RecommendationViewObject>): List<RecommendationViewObject> {
        // For example, five items become the first two, and one item is returned unchanged.
        return if (list.size < LIMIT_SIZE) list else list.take(LIMIT_SIZE)
    }

    fun handleEvent(event: RecommendationCardAction) {
        when (event) {
            is RecommendationCardAction.NavigateToRequestReviews,
            is RecommendationCardAction.NavigateToRequestReviewCVR,
            is RecommendationCardAction.NavigateToReviewsTab,
            is RecommendationCardAction.NavigateToProfile,
            is RecommendationCardAction.NavigateToAutomatedMessages,
            is RecommendationCardAction.PushNotificationsEvent,
            is RecommendationCardAction.NavigateToRecommendedZips -> {
                // The position is computed against the whole filtered list, not only the two cards
                // shown.
                val position = event.clickedCategory.findPosition(
                    _filteredList.value
                )
                analyticsInterface.trackScreenEvent(
                    screenName = SCREEN_NAME,
                    description = event.eventName,
                    additionalProperties = mutableMapOf("position" to position)
                )
                analyticsInterface.trackComponentTap(
                    description = SNOWPLOW_REC_CTA_CARD_TAPPED,
                    entities = listOf(
                        ComponentAttributes(
                            totalObjectsDisplayed = _filteredList.value.size,
                            title = event.cardTitle,
                            rank = position
                        )
                    )
                )
            }
            is RecommendationCardAction.NavigateToSubscriptionBudgetBottomSheet,
            is RecommendationCardAction.SubscriptionBudgetDismissed -> {
                // Both opening the budget sheet and dismissing the budget card update the stored
                // preference, off the main thread.
                viewModelScope.launch(dispatcherProvider.IO) {
                    subscriptionBudgetManager.updateSubscriptionBudgetPreference()
                }
            }
            is RecommendationCardAction.ProfileDismissed,
            is RecommendationCardAction.AutomatedMessagesDismissed,
            is RecommendationCardAction.RequestReviewsDismissed,
            is RecommendationCardAction.PushNotificationsDismissed,
            is RecommendationCardAction.RecommendedZipsDismissed -> {
                // Reads the list before the dismissal is saved. The card itself leaves the lists
                // only when a `RemoveItem` action arrives.
                val categories = _filteredList.value
                homeRecommendationsCardsEvaluator.saveDismissedCategory(event.clickedCategory)
                analyticsInterface.trackScreenEvent(
                    screenName = SCREEN_NAME,
                    description = event.eventName,
                    additionalProperties = mutableMapOf(
                        "position" to event.clickedCategory.findPosition(
                            categories
                        )
                    )
                )
                analyticsInterface.trackComponent(
                    event = ComponentDismiss(),
                    entities = listOf(
                        ComponentAttributes(
                            label = "Recommendation card",
                            title = event.cardTitle
                        )
                    )
                )
            }
            is RecommendationCardAction.RemoveItem -> removeRecommendationCategory(
                event.clickedCategory,
                event.isSuccess
            )
            is RecommendationCardAction.NavigateToAllRecommendations -> {
                // Reports the unfiltered total, so dismissed categories still count as available.
                analyticsInterface.trackScreenEvent(SCREEN_NAME, event.eventName)
                analyticsInterface.trackComponentTap(
                    description = SNOWPLOW_REC_CTA_VIEW_ALL_TAPPED,
                    entities = listOf(
                        ComponentAttributes(
                            label = "Recommendations",
                            totalObjectsAvailable = _rawList.value.size
                        )
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * The returned job collects until the repository flow completes, fails or is cancelled.
     * `onStart` shows Loading first. `mapLatest` abandons an in-progress mapping when a newer
     * result arrives. A failed result throws in `getOrThrow`, and `catch` turns that into the
     * Error state; collection then ends. Actions produced by the repository are routed through
     * `sendEvent`.
     */
    fun load(isNextThree: Boolean = false) = recommendationsRepository
        .getRecommendations({ action -> sendEvent(action) }, true, isNextThree)
        .mapLatest { rec ->
            // Keep every recommendation, but only show the ones the user has not dismissed
            homeRecommendationsCardsEvaluator
                .getDismissedCategories()
                .first()
                .orEmpty()
                .let { userDismissed ->
                    rec.getOrThrow().let { recommendations ->
                        _rawList.value = recommendations
                        // For example, raw [A, B, C] with B's category dismissed gives [A, C].
                        // `_rawList` is still set to all three.
                        recommendations.filterNot { data ->
                            userDismissed.contains(data.category)
                        }
                    }
                }
        }
        .onEach {
            // Set before `updateScreenState` so that later position lookups and removals see the
            // same list that drove the state.
            _filteredList.value = it
            updateScreenState(it)
        }
        .onStart {
            _screenState.value = RecommendationState.Loading
        }
        .catch {
            updateScreenState(null)
        }
        .launchIn(viewModelScope)

    fun trackRecommendationDisplay(
        title: String,
        total: Int = 0,
        rank: Int = 1
    ) {
        analyticsInterface.trackComponent(
            event = ComponentDisplay(),
            entities = listOf(
                ComponentAttributes(
                    label = SNOWPLOW_REC,
                    title = title,
                    totalObjectsDisplayed = total,
                    rank = rank
                )
            )
        )
    }

    /**
     * Sends one screen view listing each card's tapped-event name, then one display event per card
     * with a 1-based rank out of the list size.
     */
    fun trackInsightList(list: List<RecommendationViewObject>) {
        analyticsInterface.trackScreenView(
            screenName = HOME_RECOMMENDATIONS_INSIGHT,
            additionalProperties = mutableMapOf(
                "list" to list.map {
                    it.category.tappedEvent.eventName
                },
                STATUS to STATUS_LIST
            )
        )
        list.forEachIndexed { index, recommendation ->
            trackRecommendationDisplay(
                title = recommendation.title,
                total = list.size,
                rank = index + 1
            )
        }
    }

    fun reloadNextThree() {
        // Runs once this load's job ends for any reason, including cancellation or error. It then
        // re-triggers the click handler of the repository's current zip view object, if one
        // exists.
        load(true).invokeOnCompletion {
            recommendedZipsRepository.mostCurrentViewObject?.onClick?.invoke(RecommendationCategory.RECOMMENDED_ZIPS)
        }
    }

    /**
     * Drops the first card of the given category from the filtered list. It leaves `_rawList` too
     * only when `isSuccess` is true. For example, with raw [A] and filtered [A], a successful
     * removal gives raw [] and the completed state, while a failed one keeps raw [A] and gives the
     * dismissed state with a view-all count of 1. A null category or an absent card changes
     * nothing.
     */
    fun removeRecommendationCategory(category: RecommendationCategory?, isSuccess: Boolean) {
        category?.let { action ->
            _filteredList.value.firstOrNull {
                it.category == action
            }?.let { model ->
                _filteredList.value = _filteredList.value - model
                if (isSuccess) {
                    _rawList.value.firstOrNull { list ->
                        list.category == model.category
                    }?.let {
                        _rawList.value = _rawList.value - it
                    }
                }
                updateScreenState(_filteredList.value)
            }
        }
    }

    /**
     * The old job is cancelled even when the user is logged out. In that case no new load starts
     * and the screen state stays where it was.
     */
    fun refresh(fromErrorState: Boolean = false) {
        if (fromErrorState) {
            analyticsInterface.trackScreenEvent(HOME_RECOMMENDATIONS_INSIGHT, ERROR_REFRESH_PAGE)
        }
        refreshJob?.cancel()
        if (spInfoManager.isLoggedIn()) {
            refreshJob = load()
        }
    }

    fun sendLoadingEvent() {
        // Handled as a "view all" tap, so the tap is tracked before the action reaches the UI.
        sendEvent(RecommendationCardAction.NavigateToAllRecommendations())
    }

    fun onSeeMoreZipCodes() {
        analyticsInterface.trackScreenEvent("add more zips bottom sheet", "see more zip codes")
        reloadNextThree()
    }

    /**
     * Analytics run synchronously here, while delivery to collectors happens later in a coroutine.
     */
    fun sendEvent(event: RecommendationCardAction) {
        handleEvent(event)
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Placed after all the state flow properties so they are initialised before `load` writes to
     * them.
     */
    init {
        refresh()
    }

    /**
     * The flag is set only on the copy in `_data`. The next success state rebuilds `_data` from
     * `_filteredList`, whose elements were not replaced here.
     */
    fun updateCategoryExpanded(category: RecommendationCategory?) {
        category?.let { action ->
            _data.value.firstOrNull {
                it.category == action
            }?.let { model ->
                _data.value = _data.value.replaceElement(
                    oldValue = model,
                    newValue = model.copy(showReviewsButton = true)
                )
            }
        }
    }

    /**
     * There are four outcomes. Null means the load failed and gives Error. An empty list with an
     * empty raw list means nothing is left, giving SuccessCompleted. An empty list with a
     * non-empty raw list means everything was dismissed, giving SuccessDismissed. Any other list
     * gives Success. Each outcome also sends its matching analytics.
     */
    fun updateScreenState(list: List<RecommendationViewObject>?) {
        val state = list?.run {
            if (isEmpty() && _rawList.value.isEmpty()) {
                analyticsInterface.trackScreenView(
                    screenName = HOME_RECOMMENDATIONS_INSIGHT,
                    additionalProperties = mutableMapOf(
                        STATUS to STATUS_NONE
                    )
                )
                trackRecommendationDisplay(SNOWPLOW_REC_COMPLETED)
                RecommendationState.SuccessCompleted
            } else if (isEmpty() && _rawList.value.isNotEmpty()) {
                analyticsInterface.trackScreenView(
                    screenName = HOME_RECOMMENDATIONS_INSIGHT,
                    additionalProperties = mutableMapOf(
                        STATUS to STATUS_DISMISSED
                    )
                )
                trackRecommendationDisplay(SNOWPLOW_REC_DISMISSED_ALL)
                RecommendationState.SuccessDismissed(
                    uiState = UiState(
                        viewAllText = getViewAllText(_rawList.value.size),
                        viewAllSize = _rawList.value.size
                    )
                )
            } else {
                // Only this branch updates the rendered cards.
                _data.value = limitList(this)
                if (_data.value.isNotEmpty()) {
                    trackInsightList(_data.value)
                }
                RecommendationState.Success(
                    uiState = UiState(
                        viewAllText = getViewAllText(_rawList.value.size),
                        viewAllSize = _rawList.value.size
                    )
                )
            }
        } ?: run {
            analyticsInterface.trackScreenView(
                screenName = HOME_RECOMMENDATIONS_INSIGHT,
                additionalProperties = mutableMapOf(
                    STATUS to STATUS_ERROR
                )
            )
            trackRecommendationDisplay(SNOWPLOW_REC_ERROR)
            RecommendationState.Error
        }
        _screenState.value = state
    }

    /**
     * Formats the view-all label with the count, such as the raw list size.
     */
    fun getViewAllText(count: Int) = resourceProvider.getFormattedString(
        id = R.string.view_all_number,
        count
    )

    /**
     * Reads the repository flag inside a coroutine on the view model's scope. It then either opens
     * the add-more-zips sheet, tracking that screen view, or goes straight to the success toast.
     */
    fun onZipUpdateSuccess() {
        viewModelScope.launch {
            if (recommendedZipsRepository.isThereMoreHotZips) {
                analyticsInterface.trackScreenView(screenName = "add more zips bottom sheet")
                sendEvent(RecommendationCardAction.ShowRecommendedZipAddMoreScreen)
            } else {
                sendEvent(RecommendationCardAction.ShowRecommendedZipSuccessToast)
            }
        }
    }
}
