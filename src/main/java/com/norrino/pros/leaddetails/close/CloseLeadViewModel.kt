/*
 * Backs the screen for closing a lead as lost. The user picks a reason through setCloseReason,
 * which turns isCloseLeadEnabled on. confirmCloseLead then records an analytics event carrying
 * that reason and runs closeLead, which fetches the lead and sets its status to ClosedLost off the
 * main thread, reporting loading, success or error as effects on the shared event flow. Back and
 * dismiss only track an action and emit Finish.
 */
package com.norrino.pros.leaddetails.close

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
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
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
@Instrumented
internal class CloseLeadViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
    private val leadDetailsManager: LeadDetailsManager,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Null until setCloseReason runs; if it is still null, confirmCloseLead sends an empty string
     * as the reason.
     */
    private var closeReason: CloseReason? = null

    private val safeArgs = CloseLeadFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _isCloseLeadEnabled = MutableStateFlow(false)
    val isCloseLeadEnabled: StateFlow<Boolean> = _isCloseLeadEnabled.asStateFlow()

    /**
     * Has no replay or buffer, so an effect emitted while nothing collects is lost, and emit
     * suspends until every current collector receives it.
     */
    private val _event = MutableSharedFlow<LeadDetailsEffect>()
    val event: SharedFlow<LeadDetailsEffect> = _event.asSharedFlow()

    private val leadId: Long by lazy { safeArgs.leadId }

    fun onBackPressed() {
        analyticsInterface.trackAction("Guided Did Not Win Card".lowercase(Locale.ROOT), "Guided Did Not Win Card: Back".lowercase(Locale.ROOT))
        postEvent(LeadDetailsEffect.Finish)
    }

    fun onDismissPressed() {
        analyticsInterface.trackAction("Guided Did Not Win Card".lowercase(Locale.ROOT), "Guided Did Not Win Card: X".lowercase(Locale.ROOT))
        postEvent(LeadDetailsEffect.Finish)
    }

    // Loads the lead, marks it as closed-lost and reports progress through the event flow.
    fun closeLead() {
        // blockingGet blocks its thread, so flowOn moves all of this upstream onto
        // dispatcherProvider.io. On success the effects arrive as ShowLoading, FinishSuccess,
        // HideLoading. On failure they arrive as ShowLoading, HideLoading, ShowError, because
        // onCompletion sits before catch. A null lead throws at the !! and takes the error path.
        // Each call starts a separate collection.
        flow { emit(leadDetailsManager.getLead(leadId).blockingGet()) }
            .flatMapLatest { spLead ->
                flow { emit(leadDetailsManager.setLeadStatusAndRefetch(spLead!!, LeadStatus.ClosedLost).blockingGet()) }
            }
            .onStart { _event.emit(LeadDetailsEffect.ShowLoading) }
            .onCompletion { _event.emit(LeadDetailsEffect.HideLoading) }
            .onEach { _event.emit(LeadDetailsEffect.FinishSuccess) }
            .catch {
                Timber.e(it, "Error closing lead")
                _event.emit(LeadDetailsEffect.ShowError)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun trackDidNotWinCardView() {
        analyticsInterface.trackScreenView("Guided Did Not Win Card".lowercase(Locale.ROOT))
    }

    fun confirmCloseLead() {
        analyticsInterface.trackEvent(
            "Guided Did Not Win Card".lowercase(Locale.ROOT),
            "Guided Did Not Win Card: Close Lead".lowercase(Locale.ROOT),
            mapOf(REASON to closeReason?.name.orEmpty())
        )
        closeLead()
    }

    fun setCloseReason(reason: CloseReason) {
        closeReason = reason
        // Once a reason is set, the flag is never turned back to false.
        _isCloseLeadEnabled.value = true
    }

    private fun postEvent(event: LeadDetailsEffect) {
        // emit suspends, so it runs in a coroutine that is cancelled with the ViewModel.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    companion object {
        private const val REASON: String = "reason"
    }
}
