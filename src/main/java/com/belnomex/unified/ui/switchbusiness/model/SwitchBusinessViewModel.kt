/*
 * Drives the switch-business screen by loading the user's businesses, exposing them as a list
 * state and signalling one-shot UI outcomes through a single event state. initialize logs a screen
 * metric and starts the load; onRetryClicked restarts it, and each load cancels the previous
 * collection. Button handlers set an event and then reset it. businessSelected records the chosen
 * business in BusinessSelectorState, then asks BusinessSwitcher to switch and reports success or
 * failure through the same event state.
 */
package com.belnomex.unified.ui.switchbusiness.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.unified.network.AlRepository
import com.belnomex.unified.ui.switchbusiness.segment.SwitchBusinessItemTapped
import com.belnomex.unified.ui.switchbusiness.segment.SwitchBusinessScreen
import com.belnomex.unified.utility.BusinessSelectorState
import com.belnomex.unified.utility.BusinessType
import com.belnomex.unified.utility.CoroutineProvider
import com.belnomex.unified.utility.business.BusinessSwitcher
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.spinfomanager.SpInfoManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * ViewModel Described the logic on the switch business screen.
 */
class SwitchBusinessViewModel @Inject constructor(
    private val alRepository: AlRepository,
    private val coroutineProvider: CoroutineProvider,
    private val businessSelectorState: BusinessSelectorState,
    private val businessSwitcher: BusinessSwitcher,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
    private val spInfoManager: SpInfoManager
    ) : ViewModel() {

    /**
     * Holds one default-constructed item until the first repository emission replaces the list.
     */
    private val _businesses = MutableStateFlow<List<SwitchBusinessDto>>(listOf(SwitchBusinessDto()))
    val businesses: StateFlow<List<SwitchBusinessDto>>
        get() = _businesses

    /**
     * Starts as LOADING, so the screen begins in its loading state before initialize is called.
     */
    val event = MutableStateFlow(SwitchBusinessEvent.LOADING)

    /**
     * Current list collection, kept so a retry can cancel it before starting another.
     */
    private var job: Job? = null

    fun initialize(){
        try {
            // If requireSpInfo throws IllegalStateException, the metric is logged with entity id 0
            // instead.
            segmentAnalyticsLogger.log(SwitchBusinessScreen().getScreenMetric(spInfoManager.requireSpInfo().entityId))
        }catch (illegalStateException: IllegalStateException) {
            segmentAnalyticsLogger.log(SwitchBusinessScreen().getScreenMetric(0))
        }
        getBusinessList()
    }

    private fun getBusinessList(){
        // Cancelling first keeps at most one list collection running, so a retry cannot leave two
        // loads updating the same state.
        job?.cancel()
        job = alRepository.getBusinessList()
            .onEach { wrapper ->
                _businesses.update {
                    // Replaces the whole list on each emission; the address begins with a space,
                    // e.g. " Denver, CO".
                    wrapper.serviceProviders.map { business ->
                        SwitchBusinessDto(
                            business.name,
                            " ${business.primaryAddress.city.name}, ${business.primaryAddress.region.name}",
                            business.starRating,
                            business.id,
                            business.displayReviewCount
                        )
                    }
                }
                // Marked complete after every emission, including one with an empty provider list.
                event.update { SwitchBusinessEvent.LOADING_COMPLETE }
            }.catch {
                Timber.e(it)
                // Any upstream error ends this collection; only onRetryClicked starts a new one.
                event.update { SwitchBusinessEvent.LOADING_FAILURE }
            }.flowOn(coroutineProvider.io)
        .launchIn(viewModelScope)
    }

    //when close button is clicked
    fun onClosedClicked() {
        event.update { SwitchBusinessEvent.CLOSED_CLICKED }
        // Resetting right away means a repeated click sets a new value, since a StateFlow skips
        // updates equal to its current value.
        event.update { SwitchBusinessEvent.RESET_EVENT }
    }

    //when call us button is clicked
    fun onCallUsClicked() {
        event.update { SwitchBusinessEvent.CALL_US_CLICKED }
        event.update { SwitchBusinessEvent.RESET_EVENT }
    }

    //when link a business button is clicked
    fun linkABusinessClicked() {
        event.update { SwitchBusinessEvent.LINK_A_BUSINESS }
        event.update { SwitchBusinessEvent.RESET_EVENT }
    }

    //when retry button is clicked
    fun onRetryClicked() {
        // Sets LOADING before fetching again so the screen leaves the failure state while the new
        // load runs.
        event.update { SwitchBusinessEvent.LOADING }
        getBusinessList()
    }

    fun businessSelected(switchBusinessDto: SwitchBusinessDto) {
        try {
            // Same fallback as initialize: entity id 0 when requireSpInfo throws
            // IllegalStateException.
            segmentAnalyticsLogger.logCustomTrack(SwitchBusinessItemTapped(spInfoManager.requireSpInfo().entityId))
        }catch(illegalStateException: IllegalStateException){
            segmentAnalyticsLogger.logCustomTrack(SwitchBusinessItemTapped(0))

        }
        // Null name or address become empty strings. The type is ADS whenever alId is present and
        // LEADS otherwise, e.g. alId 42 gives ADS.
        businessSelectorState.setBusinessToShow(
            switchBusinessDto.businessName ?: "",
            switchBusinessDto.businessAddress ?: "",
            if (switchBusinessDto.alId != null) {
                BusinessType.ADS
            } else {
                BusinessType.LEADS
            }
        )
        // A missing spId is passed as 0L. The flow runs on the io dispatcher and is cancelled with
        // viewModelScope.
        businessSwitcher.switchBusiness(switchBusinessDto.spId ?: 0L).onEach {
            // Each emitted Result maps to exactly one of the two switch events.
            if (it.isSuccess) {
                event.update { SwitchBusinessEvent.SWITCH_BUSINESS_SUCCESS }
            } else {
                event.update { SwitchBusinessEvent.SWITCH_BUSINESS_FAILURE }
            }
        }.catch {
            it.toString()
            event.update { SwitchBusinessEvent.SWITCH_BUSINESS_FAILURE }
        }.flowOn(coroutineProvider.io).launchIn(viewModelScope)
    }
}
