/*
 * Turns a pending opportunity lead into display text and runs the zip coverage prompt for the
 * lead's consumer zip. The lead is read once, lazily, from navigation args in the saved state.
 * updateUiState fills uiState from it, and checkZipCoverage asks the repository to prompt,
 * emitting AddZipCoverage from its callback. addZipCode then confirms coverage, holding isLoading
 * true while it runs and emitting success or failure. One-off outcomes travel on event, a shared
 * flow with no replay, so anything emitted while nothing collects is dropped.
 */
package com.norrino.pros.opportunityleads.lead_pending

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.opportunityleads.manager.ZipPromptRepository
import com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto
import com.norrino.pros.utilities.OpportunityLeadHelper
import com.norrino.pros.utilities.di.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class OpportunityLeadPendingViewModel @Inject constructor(
    private val savesStateHandle: SavedStateHandle,
    private val zipPromptRepository: ZipPromptRepository,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val consumerNameRedactor: OpportunityLeadHelper
) : ViewModel() {

    private val safeArgs = OpportunityLeadPendingFragmentArgs.fromSavedStateHandle(savesStateHandle)

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    private val _event = MutableSharedFlow<ZipCoverageEvent>()
    val event = _event.asSharedFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * Null when the args carry no lead; every method then falls back to an empty zip or empty
     * strings.
     */
    private val opportunityLead: OpportunityDetailDto? by lazy {
        safeArgs.opportunityLeadDTO
    }

    fun addZipCode() {
        val zipCode = opportunityLead?.consumerZip.orEmpty()
        // The empty string is passed on unchanged when there is no zip. A success event is emitted
        // once for each value the repository flow emits. onCompletion clears isLoading after both
        // success and failure. flowOn moves everything above it, including these emits, onto the
        // io dispatcher.
        zipPromptRepository
            .addZipCoverageConfirmed(zipCode)
            .onStart { _isLoading.value = true }
            .onCompletion { _isLoading.value = false }
            .onEach { _event.emit(ZipCoverageEvent.ZipCoverageSuccess(zipCode = opportunityLead?.consumerZip.orEmpty())) }
            .catch { _event.emit(ZipCoverageEvent.ZipCoverageFailure) }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun dismissZipPrompt() {
        val zipCode = opportunityLead?.consumerZip.orEmpty()
        // The decline is sent even when the zip is empty.
        zipPromptRepository.declineZipPrompt(zipCode)
    }

    fun onDismiss() {
        postEvent(ZipCoverageEvent.OnClose)
    }

    fun updateUiState() {
        val firstName = opportunityLead?.consumerFirstName.orEmpty()
        // For example, "Smith" becomes "S", and a null or empty last name gives "".
        val lastNameInitial = opportunityLead?.consumerLastName?.firstOrNull()?.toString().orEmpty().trim()
        // The body text is only shown when a positive lead fee estimate exists
        val next = opportunityLead?.opportunityLeadPotentialLeads?.firstOrNull()?.leadFeeEstimate
            ?.takeIf { it > 0.0 }
            ?.let { leadFeeValue ->
                val estimatedCost = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance("USD") }.format(leadFeeValue)
                // The fee is formatted as USD in the default locale, so 12.5 becomes "$12.50" in a
                // US locale. A fee of zero, a negative fee or a missing fee gives an empty body.
                resourceProvider.getFormattedString(
                    R.string.opportunity_lead_pending_body_text,
                    estimatedCost,
                )
            }.orEmpty()

        // When redaction is on, the generic subtitle is used and the consumer's name is never
        // shown.
        val subtitle = if (consumerNameRedactor.isRedactHomeownerPiiEnabled) {
            resourceProvider.getString(R.string.opportunity_lead_pending_subtitle_str_generic)
        } else {
            resourceProvider.getFormattedString(
                R.string.opportunity_lead_pending_subtitle_formatstr,
                firstName,
                lastNameInitial,
            )
        }
        val nextText = opportunityLead?.taskDescription.orEmpty()
        val address = opportunityLead?.formatAddress().orEmpty()

        // These are positional arguments, so their order must match UiState's constructor.
        _uiState.value = UiState(
            subtitle,
            next,
            nextText,
            address
        )
    }

    fun postEvent(event: ZipCoverageEvent) {
        // Launching here lets non-suspending callers, such as the prompt callback, emit events.
        viewModelScope.launch { _event.emit(event) }
    }

    fun checkZipCoverage() {
        val zipCode = opportunityLead?.consumerZip.orEmpty()
        // The prompt is only requested when there is a zip and the first potential lead's flag is
        // true; otherwise nothing happens.
        if (zipCode.isNotEmpty() && opportunityLead?.opportunityLeadPotentialLeads?.firstOrNull()?.isServiceProfileFive == true) {
            zipPromptRepository.promptForZipCoverage(zipCode) {
                postEvent(ZipCoverageEvent.AddZipCoverage(zipCode))
            }
        }
    }
}
