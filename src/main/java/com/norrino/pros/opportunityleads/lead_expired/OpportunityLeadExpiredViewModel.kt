/*
 * Backs the expired-lead screen by reading the lead detail from the navigation arguments held in
 * the saved state handle. publishExpiredTip builds a tip message with a bold title and a regular
 * body. It pushes that message, together with the lead's task and address, into a StateFlow that
 * the UI observes. onClose sends a one-off Close event through a SharedFlow.
 */
package com.norrino.pros.opportunityleads.lead_expired

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.opportunityleads.lead_pending.OpportunityLeadPendingFragmentArgs
import com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto
import com.norrino.pros.utilities.di.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OpportunityLeadExpiredViewModel @Inject constructor(
    private val savesStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val safeArgs =
        OpportunityLeadPendingFragmentArgs.fromSavedStateHandle(savesStateHandle)
    /**
     * The lead is resolved on first access and then cached; it is null when no lead was passed.
     */
    val opportunityLead: OpportunityDetailDto? by lazy { safeArgs.opportunityLeadDTO }

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    private val _event = MutableSharedFlow<OpportunityLeadExpiredEvent>()
    val event = _event.asSharedFlow()

    fun publishExpiredTip() {
        // Bold title followed by the regular body text
        val message = SpannableStringBuilder()
        val boldSpanStyle = StyleSpan(Typeface.BOLD)
        message.append(resourceProvider.getString(R.string.ol_expired_protip_title))
        // The span is set before the body is appended, so it covers only the title; for example, a
        // 9-character title is bold over 0..9. SPAN_INCLUSIVE_EXCLUSIVE does not extend the span
        // to text added at its end, so the body stays regular.
        message.setSpan(boldSpanStyle, 0, message.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        message.append(resourceProvider.getString(R.string.ol_expired_protip_body))

        // A missing lead gives empty strings rather than nulls.
        val taskDescription = opportunityLead?.taskDescription ?: ""
        val address = opportunityLead?.formatAddress() ?: ""
        _uiState.update {
            UiState(
                message,
                taskDescription,
                address
            )
        }
    }

    fun onClose() {
        // The SharedFlow keeps no replay, so a Close emitted while nothing is collecting is not
        // delivered later.
        viewModelScope.launch { _event.emit(OpportunityLeadExpiredEvent.Close) }
    }
}
