/*
 * Loads billing periods from the repository into a state flow of row models for a bottom sheet and
 * reports row taps as one-shot events. While loading, source holds eleven placeholder rows. After
 * loading, it holds one row per period, or null when the list is empty or the load fails. Tapping
 * a row records an analytics click and emits ReturnWithPeriod on events.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.adapter.BillingPeriodsViewHolderModel
import com.norrino.pros.settings.statementsandbilling.v2.BillingAndPaymentsRepository
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.toArrayList
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Instrumented
@HiltViewModel
class BillingPeriodsViewModel @Inject constructor(
    private val billingAndPaymentsRepository: BillingAndPaymentsRepository,
    private val savedStateHandle: SavedStateHandle,
    resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
) : ViewModel() {

    /**
     * Analytics screen names and click descriptions; the error screen name is the base name
     * followed by ": error".
     */
    companion object {
        private const val BILLING_PERIOD = "period bottom sheet"
        private const val BILLING_PERIOD_ERROR = "$BILLING_PERIOD: error"
        private const val REFRESH = "refresh"
        private const val PERIOD = "period"
    }

    // Placeholder rows shown while the periods load
    private val defaultList = ArrayList<BillingPeriodsViewHolderModel>()

    /**
     * Null marks the error state and is set both for an empty result and for a failed load.
     */
    private val _source: MutableStateFlow<List<BillingPeriodsViewHolderModel>?> = MutableStateFlow(null)
    val source = _source.asStateFlow()

    private val _event = MutableSharedFlow<BillingPeriodEvent>()
    val events: SharedFlow<BillingPeriodEvent>
        get() = _event.asSharedFlow()

    private var billingPeriodList: ArrayList<BillingPeriodModel> = arrayListOf()

    val errorTitle = resourceProvider.getString(R.string.billing_period_bottom_sheet_error_title)
    val errorMessage = resourceProvider.getString(R.string.try_refreshing_the_page)

    init {
        // The range 0..10 is inclusive, so this adds eleven placeholder rows with no period and a
        // click handler that does nothing.
        for (i in 0..10) {
            defaultList.add(BillingPeriodsViewHolderModel(null, false, false) { })
        }
    }

    private fun buildItemList(
        list: ArrayList<BillingPeriodModel>,
        onClickListener: (BillingPeriodModel) -> Unit
    ) = ArrayList<BillingPeriodsViewHolderModel>().apply {
        // A row is checked by the saved-state value under PERIOD_VALUE_SELECTED_KEY when one
        // exists, and otherwise by currentPeriod. For example, if the saved value equals the
        // second period's periodValue, only that row is checked, even when the first period is
        // current.
        list.forEach {
            add(
                BillingPeriodsViewHolderModel(
                    periodModel = it,
                    isChecked = (savedStateHandle.get<Any>("PERIOD_VALUE_SELECTED_KEY") == null && it.currentPeriod) || (savedStateHandle.get<Any>("PERIOD_VALUE_SELECTED_KEY") != null && savedStateHandle.get<Any>("PERIOD_VALUE_SELECTED_KEY") == it.periodValue),
                    isCurrent = it.currentPeriod,
                    onClickListener = onClickListener
                )
            )
        }
    }

    fun retry() {
        analyticsInterface.trackClick(
            screenName = BILLING_PERIOD_ERROR,
            description = REFRESH
        )
        // Runs the load again, so the placeholder rows show before the new result arrives.
        getBillingPeriodData()
    }

    fun getBillingPeriodData() {
        // Each call launches its own collection in viewModelScope, and that collection ends when
        // the view model is cleared.
        billingAndPaymentsRepository.getBillingPeriods()
            .onStart { _source.update { defaultList } }
            .onEach {
                // Every emission replaces the stored list and the displayed rows.
                billingPeriodList = it.toArrayList()
                if (billingPeriodList.isNotEmpty()) {
                    _source.update { buildItemList(billingPeriodList, this::onPeriodClicked) }
                } else {
                    _source.update { null }
                    analyticsInterface.trackScreenView(BILLING_PERIOD_ERROR)
                }
            }
            .catch {
                // A thrown error ends collection and is shown the same way as an empty list.
                _source.update { null }
                analyticsInterface.trackScreenView(BILLING_PERIOD_ERROR)
            }
            .launchIn(viewModelScope)
    }

    private fun onPeriodClicked(billingPeriodModel: BillingPeriodModel) {
        analyticsInterface.trackClick(
            screenName = BILLING_PERIOD,
            description = PERIOD
        )
        postEvent(BillingPeriodEvent.ReturnWithPeriod(billingPeriodModel))
    }

    fun onBottomSheetDismissed() {
        analyticsInterface.trackScreenView(BILLING_PERIOD)
    }

    private fun postEvent(event: BillingPeriodEvent) {
        // emit is a suspend function, so it runs in a coroutine and the caller returns before the
        // event is delivered.
        viewModelScope.launch { _event.emit(event) }
    }

}
