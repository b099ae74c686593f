/*
 * Holds the state of the recommendation cards screen: the list of card view objects, a loading,
 * error or success state, and a stream of one-shot card actions for the UI. refreshList collects
 * the repository's recommendations flow into that list and state. The repository is handed
 * sendEvent as its callback, so a card action comes back here, runs through trackEvent for
 * analytics or card removal, and is then emitted on eventFlow. The zip bottom-sheet handlers log
 * an action and then either refresh with the next batch and re-trigger the zips card, or emit the
 * success toast. Construction starts the first refresh.
 */
package com.norrino.pros.recommendations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.accordion.replaceElement
import com.norrino.pros.home.recommendations.findPosition
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsDisplayRule
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsRepository
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsUseCase
import com.norrino.pros.recommendations.data.RecommendationCardAction
import com.norrino.pros.recommendations.data.RecommendationCategory
import com.norrino.pros.recommendations.data.RecommendationViewObject
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RecommendationsViewModel @Inject constructor(
    private val recommendationsRepository: RecommendationsRepository,
    private val analyticsInterface: AnalyticsInterface,
    private val recommendedZipsRepository: RecommendedZipsRepository,
    private val recommendedZipsUseCase: RecommendedZipsUseCase,
    private val recommendationDisplayRule: RecommendedZipsDisplayRule,
) : ViewModel() {
    private val _data = MutableStateFlow<List<RecommendationViewObject>>(emptyList())
    val data: StateFlow<List<RecommendationViewObject>> = _data.asStateFlow()

    private val _screenState = MutableStateFlow<ScreenState>(ScreenState.Loading)
    val screenState: StateFlow<ScreenState> = _screenState.asStateFlow()

    /**
     * The shared flow has no replay, so an action emitted while nothing collects eventFlow is
     * dropped rather than delivered later.
     */
    private val _event = MutableSharedFlow<RecommendationCardAction>()
    val eventFlow: SharedFlow<RecommendationCardAction>
        get() = _event

    /**
     * Tracking runs synchronously before the emit is launched, so a RemoveItem action has already
     * taken its card out of data by the time collectors see the event.
     */
    private fun sendEvent(event: RecommendationCardAction) {
        trackEvent(event)
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    private fun requestZipsRefresh() {
        // The completion handler runs once the collection job ends, whether it finishes, fails or
        // is cancelled. It then invokes the click of the repository's stored zips view object with
        // RECOMMENDED_ZIPS, or does nothing if that object or its onClick is null.
        refreshList(true).invokeOnCompletion {
            recommendedZipsRepository.mostCurrentViewObject?.onClick?.invoke(RecommendationCategory.RECOMMENDED_ZIPS)
        }
    }

    fun resetRecommendedZips() {
        recommendedZipsUseCase.dismissDisplayRule()
    }

    private fun sendDismissEvent() {
        sendEvent(RecommendationCardAction.ShowRecommendedZipSuccessToast)
    }

    fun onSeeMoreZipCodes() {
        analyticsInterface.trackAction(
            ADD_MORE_ZIPS_BOTTOM_SHEET,
            SEE_MORE_ZIP_CODES
        )
        requestZipsRefresh()
    }

    fun onCloseXTapped(){
        analyticsInterface.trackAction(
            ADD_MORE_ZIPS_BOTTOM_SHEET,
            EXIT_VIA_X
        )
        sendDismissEvent()
    }

    fun onOutsideTapped(){
        analyticsInterface.trackAction(
            ADD_MORE_ZIPS_BOTTOM_SHEET,
            EXIT_VIA_OUTSIDE
        )
        sendDismissEvent()
    }

    fun onCloseButtonClicked(){
        analyticsInterface.trackAction(
            ADD_MORE_ZIPS_BOTTOM_SHEET,
            CLOSE_BUTTON
        )
        sendDismissEvent()
    }

    /**
     * Navigation-style actions are logged with the clicked card's position in the current list,
     * RemoveItem deletes that card instead of logging, and any other action is ignored.
     */
    fun trackEvent(event: RecommendationCardAction) {
        when (event) {
            is RecommendationCardAction.NavigateToRequestReviews,
            is RecommendationCardAction.NavigateToRequestReviewCVR,
            is RecommendationCardAction.NavigateToReviewsTab,
            is RecommendationCardAction.NavigateToProfile,
            is RecommendationCardAction.NavigateToAutomatedMessages,
            is RecommendationCardAction.PushNotificationsEvent,
            is RecommendationCardAction.NavigateToRecommendedZips -> {
                // The position is computed against the list as it is now, so a card removed
                // earlier no longer counts toward it.
                val parameters = mapOf(
                    "position" to event.clickedCategory.findPosition(_data.value),
                )
                analyticsInterface.trackEvent(SCREEN_NAME, event.eventName, parameters)
            }

            is RecommendationCardAction.RemoveItem -> {
                removeCategory(event.clickedCategory)
            }

            else -> {}
        }
    }

    fun trackCardsShown(list: List<RecommendationViewObject>) {
        // An empty emission logs no screen view, while each non-empty one logs a view carrying the
        // tapped-event names of the cards in list order.
        if (list.isNotEmpty()) {
            val categories = list.map { it.category.tappedEvent.eventName }
            analyticsInterface.trackScreenView(SCREEN_NAME, additionalProperties = mapOf("list" to categories))
        }
    }

    init {
        refreshList()
    }

    /**
     * A null category, or one with no matching card, leaves the list unchanged. When several cards
     * share the category, only the first match is removed.
     */
    fun removeCategory(category: RecommendationCategory?) {
        category?.let {
            val itemList = _data.value
            val item = itemList.find {
                it.category == category
            }
            item?.apply {
                val newList = itemList.minus(item)
                _data.update { newList }
            }
        }
    }

    /**
     * Each call starts a new collection in viewModelScope and returns its Job. isNextThree is
     * passed through unchanged, and the repository is always asked for cards that cannot be
     * closed.
     */
    fun refreshList(isNextThree: Boolean = false) =
        recommendationsRepository.getRecommendations(
            this::sendEvent,
            isClosable = false,
            isNextThree = isNextThree
        )
            .onEach {
                // A failed Result is rethrown here, so it reaches the catch below, and the state
                // becomes Error once the collection has stopped.
                val list = it.getOrThrow()
                trackCardsShown(list)
                _screenState.value = ScreenState.Success
                _data.update { list }
            }.onStart {
                // A refresh therefore shows Loading before its first list arrives, even if the
                // screen had already succeeded.
                _screenState.value = ScreenState.Loading
            }.catch {
                _screenState.value = ScreenState.Error
            }.launchIn(viewModelScope)

    /**
     * Only the first card with the category is replaced, by a copy with showReviewsButton set.
     * Null or unmatched categories change nothing.
     */
    fun expandCategory(category: RecommendationCategory?) {
        category?.let {
            val itemList = _data.value
            val item = itemList.find {
                it.category == category
            }
            item?.apply {
                val newList = itemList.replaceElement(
                    oldValue = item,
                    newValue = copy(showReviewsButton = true),
                )
                _data.update { newList }
            }
        }
    }

    fun updateZipSuccess() {
        viewModelScope.launch {
            // As long as there are more hot zip codes to add, allow the user to add again
            // If there are none left, show the success toast
            val moreZipsLeft = recommendedZipsRepository.isThereMoreHotZips
            if (moreZipsLeft) {
                // A screen view for the bottom sheet is logged only on this branch, just before
                // the add-more screen is requested.
                analyticsInterface.trackScreenView(ADD_MORE_ZIPS_BOTTOM_SHEET)
                sendEvent(RecommendationCardAction.ShowRecommendedZipAddMoreScreen)
            } else {
                sendEvent(RecommendationCardAction.ShowRecommendedZipSuccessToast)
            }
        }
    }

    /**
     * The screen starts in Loading, and refreshList moves it to Success on each list or to Error
     * on failure.
     */
    sealed class ScreenState {
        data object Loading : ScreenState()
        data object Error : ScreenState()
        data object Success : ScreenState()
    }

    companion object {
        private const val SCREEN_NAME = "all recommendations"
        /**
         * These bottom-sheet constants are the screen name and action names that the zip handlers
         * pass to trackAction.
         */
        const val ADD_MORE_ZIPS_BOTTOM_SHEET = "add more zips bottom sheet"
        const val EXIT_VIA_OUTSIDE = "exiting add more zips bottom sheet by tapping"
        const val EXIT_VIA_X = "exiting add more zips bottom sheet by clicking X"
        const val CLOSE_BUTTON = "closes zip codes screen"
        const val SEE_MORE_ZIP_CODES = "see more zip codes"
    }
}
