/*
 * Backs the subscription budget fake-door sheet. Each tap is tracked as an analytics event under
 * one screen location. Close, notify and X taps also store the current id through
 * SubscriptionBudgetManager on the io dispatcher. Each then emits the matching
 * SubscriptionBudgetEvent to collectors of observeEvents. The preference write and the emit run in
 * separate coroutines, so neither waits for the other.
 */
package com.norrino.pros.subscriptionbudget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.hilt.android.lifecycle.HiltViewModel
import jakarta.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionBudgetViewmodel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface,
    private val subscriptionBudgetManager: SubscriptionBudgetManager,
    private val dispatcherProvider: DispatcherProvider,
    private val splitRepository: SplitRepository,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    /**
     * This flow has no replay or buffer. Events emitted while nothing collects observeEvents are
     * dropped, and emit suspends until the current collectors take each one.
     */
    private val _event = MutableSharedFlow<SubscriptionBudgetEvent>()

    fun observeEvents() = _event.asSharedFlow()

    /**
     * Returns true only for Variation1Treatment, and false for any other treatment.
     */
    fun isFakeDoorEnabled(): Boolean {
        return splitRepository.getTreatment(SplitTest.PRO_LEADS_SUBSCRIPTION_FAKE_DOOR_TEST) == SplitTreatment.Variation1Treatment
    }

    fun trackFakeOpportunityCardTap() {
        analyticsInterface.track(
            screenLocation = AnalyticsScreenLocation.OPPORTUNITY_LEAD_FAKE_DOOR.description,
            uiAction = "Fake Opportunity Card".lowercase()
        )
    }

    fun onCloseTap() {
        analyticsInterface.track(
            screenLocation = AnalyticsScreenLocation.OPPORTUNITY_LEAD_FAKE_DOOR.description,
            uiAction = "Close sheet button".lowercase()
        )
        viewModelScope.launch(dispatcherProvider.io) {
            subscriptionBudgetManager.updateSubscriptionBudgetPreference()
        }
        // The event is posted without waiting for the write launched above, so a collector may
        // react before the id is stored.
        postEvent(SubscriptionBudgetEvent.OnCloseTap)
    }

    fun onNotifyTap() {
        analyticsInterface.track(
            screenLocation = AnalyticsScreenLocation.OPPORTUNITY_LEAD_FAKE_DOOR.description,
            uiAction = "Notify me when available"
                .lowercase()
        )
        viewModelScope.launch(dispatcherProvider.io) {
            subscriptionBudgetManager.updateSubscriptionBudgetPreference()
        }
        postEvent(SubscriptionBudgetEvent.OnNotifyTap)
    }

    /**
     * Launched in viewModelScope, so the caller never suspends, and emission is cancelled if the
     * view model is cleared first.
     */
    fun postEvent(event: SubscriptionBudgetEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Same flow as onCloseTap, differing only in the analytics label; it also posts OnCloseTap.
     */
    fun xTap() {
        analyticsInterface.track(
            screenLocation = AnalyticsScreenLocation.OPPORTUNITY_LEAD_FAKE_DOOR.description,
            uiAction = "X sheet button".lowercase()
        )
        viewModelScope.launch(dispatcherProvider.io) {
            subscriptionBudgetManager.updateSubscriptionBudgetPreference()
        }
        postEvent(SubscriptionBudgetEvent.OnCloseTap)
    }
}
