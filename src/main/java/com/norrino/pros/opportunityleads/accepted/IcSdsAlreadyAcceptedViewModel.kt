package com.norrino.pros.opportunityleads.accepted

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitSingleOrNull
import timber.log.Timber

/**
 * Turns the optional srOid navigation argument into a lead id. That id picks both the button label
 * and whether "View" opens one lead or the leads list.
 */
@Instrumented
@HiltViewModel
class IcSdsAlreadyAcceptedViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
    private val leadDetailsManager: LeadDetailsManager,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val splitRepository: SplitRepository
) : ViewModel() {

    companion object {
        /**
         * Key for the resolved lead id in the saved state. A lookup that finds no lead stores -1
         * here.
         */
        private const val EXTRA_LEAD_ID = "leadId"
    }

    private val safeArgs = IcSdsAlreadyAcceptedFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _showLoading = MutableStateFlow(false)
    /** Whether a loading indicator should be shown. */
    val showLoading: StateFlow<Boolean>
        get() = _showLoading.asStateFlow()

    private val _buttonText = MutableStateFlow<String>("")
    /** Updates the value that should be shown in the "View lead(s)" button. */
    val buttonText: StateFlow<String>
        get() = _buttonText.asStateFlow()

    /**
     * This flow has no replay or buffer. emit suspends until every collector takes the event, and
     * an event posted while nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<AcceptedViewModelEvent>()
    /** Shared flow used to post one-time events to the activity/fragment. */
    val event: SharedFlow<AcceptedViewModelEvent>
        get() = _event.asSharedFlow()

    /** A boolean to determine whether we use a re-designed view of Lead Details or not. */
    val showShowLeadDetailsRedesign: Boolean =
        splitRepository.getTreatment(SplitTest.PRO_LEADS_LEAD_DETAILS_REDESIGN) ==
                SplitTreatment.OnTreatment

    // Lead id kept in the saved state; when present it is used to open that lead's details.
    private val leadId: Long? by lazy {
        // This is read once, on first access, and later writes to the key are not seen. The write
        // in onAttach must therefore come before the first read.
        savedStateHandle.get(EXTRA_LEAD_ID)
    }

    /** Call to perform initial setup tasks. */
    fun onAttach() {
        analyticsInterface.trackScreen(
            screenName = AnalyticsScreenLocation.OPPORTUNITY_LEAD_ACCEPTED.description
        )

        // -1 means no service request id was passed, so the generic label is set straight away.
        if (safeArgs.srOid != -1L) {
            // flowOn moves every operator above it, including the saved-state write, onto the io
            // dispatcher. onCompletion also runs on failure or cancellation, so the loading flag
            // is cleared in every case.
            flow { emit(leadDetailsManager.loadLeadBySrOid(srOid = safeArgs.srOid).awaitSingleOrNull()) }
                .onStart { _showLoading.emit(true) }
                .onCompletion { _showLoading.emit(false) }
                .onEach { lead ->
                    savedStateHandle[EXTRA_LEAD_ID] = lead?.leadId ?: -1L
                    // This runs after the id is written, so the lazy leadId sees the loaded value.
                    // A null lead is stored as -1, which selects the generic label.
                    updateButtonText()
                }
                .catch { e ->
                    Timber.e(e, "Failed to load lead by service request ID")
                }
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)
        } else {
            updateButtonText()
        }
    }

    /** Called when the user clicks on the "Close" button. */
    fun onCloseClicked() {
        // Lowercasing with Locale.ROOT keeps action names the same under every device locale.
        analyticsInterface.trackUserAction(
            screenLocation = AnalyticsScreenLocation.OPPORTUNITY_LEAD_ACCEPTED.description,
            userAction = "Close".lowercase(Locale.ROOT)
        )
        postEvent(AcceptedViewModelEvent.CloseEvent)
    }

    /** Called when the user clicks on the "View leads" button. */
    fun onViewLeadClicked() {
        // Both null and -1 mean there is no single lead, matching the label chosen in
        // updateButtonText.
        if (leadId != null && leadId != -1L) {
            analyticsInterface.trackUserAction(
                screenLocation = AnalyticsScreenLocation.OPPORTUNITY_LEAD_ACCEPTED.description,
                userAction = "View Lead".lowercase(locale = Locale.ROOT)
            )
            // A delegated property cannot be smart-cast, and the check above guarantees a non-null
            // value.
            postEvent(AcceptedViewModelEvent.NavigateToLeadDetailsEvent(leadId!!))
        } else {
            analyticsInterface.trackUserAction(
                screenLocation = AnalyticsScreenLocation.OPPORTUNITY_LEAD_ACCEPTED.description,
                userAction = "View Leads".lowercase(locale = Locale.ROOT)
            )
            postEvent(AcceptedViewModelEvent.NavigateToLeadsEvent)
        }
    }

    //region Private helper functions.
    /** Publishes an event to the shared flow. */
    private fun postEvent(event: AcceptedViewModelEvent) {
        // Launched so callers don't suspend while emit waits for collectors.
        viewModelScope.launch { _event.emit(event) }
    }

    /** Updates the "View Leads" button based on whether or not a [leadId] was specified. */
    private fun updateButtonText() {
        val stringRes = when (leadId) {
            null, -1L -> R.string.ol_already_accepted_view_leads
            else -> R.string.ol_already_accepted_view_single_lead
        }
        _buttonText.update { resourceProvider.getString(id = stringRes) }
    }
    //endregion
}
