/*
 * Drives an email compose screen for a lead. It reads the lead, the lead activity and an optional
 * template from navigation arguments; when no template is passed, it builds a quoted reply to the
 * activity. The screen calls updateUiState to get the recipient name and the template text, then
 * passes edits to setSubject and setBody, which feed the input-state flow. sendEmail copies the
 * current text into the template, stores it in the saved state and sends it, reporting progress
 * through the loading flow and one-shot success or failure events.
 */
package com.norrino.pros.leaddetails.views.emailcompose

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.CommMessage
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.utilities.Utility
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

@HiltViewModel
class EmailComposeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
    private val leadDetailsManager: LeadDetailsManager,
    private val dataStoreInterface: PreferenceStore,
    private val dateUtility: DateFormatter,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Navigation arguments are read once here, and spLead, leadActivity and template all derive
     * from them.
     */
    private val safeArgs = EmailComposeFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private companion object {
        private const val TEMPLATE_EXTRA = "template"
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()
    private val _isLoading = MutableStateFlow(false)
    private val isLoading = _isLoading.asStateFlow()

    /**
     * There is no replay buffer, so an event emitted while nothing collects is not delivered
     * later.
     */
    private val _event = MutableSharedFlow<EmailComposeEvent>()
    private val event = _event.asSharedFlow()

    private val _subject = MutableStateFlow("")
    private val _body = MutableStateFlow("")

    private val spLead: SpLead by lazy { resolveSpLead() }

    private val leadActivity by lazy {
        resolveLeadActivity()
    }

    /**
     * This runs during construction and may call buildDefaultTemplate, which reads spLead and
     * leadActivity, so it must stay below their lazy declarations or their delegates would not
     * exist yet.
     */
    private val template: CommTemplate = safeArgs.template ?: buildDefaultTemplate()

    // first: subject is blank; second: both subject and body are filled in
    private val textInputStateState =
        combine(_subject, _body) { subject, body ->
            TextInputState(subject.trim().isEmpty(), subject.isNotEmpty() && body.isNotEmpty())
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            TextInputState()
        )

    /**
     * Missing arguments fall back to empty objects rather than null.
     */
    private fun resolveLeadActivity() = safeArgs.leadActivity ?: LeadActivity()
    private fun resolveSpLead() = safeArgs.spLead ?: SpLead()

    /**
     * The name is always first name, a space, then last name, whatever the display preference.
     * Subject and body come from the template, not from the current edits.
     */
    fun updateUiState() {
        val name = "${spLead.consumerFirstName} ${spLead.consumerLastName}"
        _uiState.update {
            UiState(
                setTo = name,
                subject = template.subject.ifEmpty { "" },
                body = template.body.ifEmpty { "" },
            )
        }
    }

    private fun buildDefaultTemplate(): CommTemplate {
        // An unset preference counts as "first_last", and only "last_first" flips the name order
        // passed to createLeadNameText.
        val pref = dataStoreInterface.get2(stringPreferencesKey("NAME_DISPLAY_PREFERENCE"))

        val to = Utility.createLeadNameText(
            (pref ?: "first_last") == "last_first",
            spLead.consumerFirstName, spLead.consumerLastName
        )

        // When the activity has no creation date, the current time is used.
        val date = dateUtility.formatDateAndTime(leadActivity.createDate ?: Date())
        val subject = StringBuffer("RE: ${leadActivity.subject}")
        // The body starts with two line breaks, leaving room for the reply above the quote. A
        // separator line follows, then From, Sent and Subject headers, a blank line and the
        // original message. For example, an activity subject "Quote" gives the subject "RE: Quote"
        // and a "Subject: Quote" header.
        val body = StringBuffer("\n\n")
            .appendLine("--------------------")
            .appendLine("From: $to")
            .appendLine("Sent: $date")
            .appendLine("Subject: ${leadActivity.subject}")
            .appendLine()
            .append(leadActivity.message)
        // The service request id links the new message to the lead.
        return CommTemplate.PresetTemplates.composeNewEmail(
            spLead.serviceRequestId,
            message = CommMessage(
                subject = subject.toString(),
                body = body.toString(),
            )
        )
    }

    fun getTextInputStateState() = textInputStateState


    fun getEvent() = event

    fun getIsLoading() = isLoading


    fun trackScreenView() {
        analyticsInterface.trackScreen(
            AnalyticsScreenLocation.LEADS_DETAILS_COMPOSE_NEW_EMAIL.description,
            mapOf("leadId" to spLead.leadId)
        )
    }

    fun setBody(value: String) {
        _body.update { value }
    }

    fun setSubject(value: String) {
        _subject.update { value }
    }

    fun sendEmail() {
        analyticsInterface.trackAction(
            AnalyticsScreenLocation.LEADS_DETAILS_COMPOSE_NEW_EMAIL.description,
            AnalyticsUserAction.LEADS_DETAILS_COMPOSE_NEW_EMAIL_SEND.description,
            mapOf("leadId" to spLead.leadId)
        )
        // store the edited template in the saved state
        val data = template.copy(
            message = CommMessage(_subject.value, _body.value),
            srOid = spLead.serviceRequestId
        )
        // This is written before the send starts, so the stored copy keeps the edits whether or
        // not the send succeeds.
        savedStateHandle[TEMPLATE_EXTRA] = data

        // send the template and report the result
        leadDetailsManager.sendCustomerComm(data).toObservable<Unit>().asFlow()
            .onStart { _isLoading.update { true } }
            .onCompletion { _isLoading.update { false } }
            .onCompletion { cause ->
                if (cause != null) return@onCompletion
                // A send that completes normally is tracked and reported as a success.
                analyticsInterface.trackEvent(
                    AnalyticsScreenLocation.LEADS_DETAILS_COMPOSE_NEW_EMAIL.description,
                    "Send Email - Sent".lowercase(Locale.ROOT)
                )
                // This runs only when the send flow ends with no cause, after the first
                // onCompletion has cleared loading. Because flowOn comes later in the chain, these
                // calls run on the IO dispatcher.
                _event.emit(EmailComposeEvent.EmailSentSuccessfully)
            }.catch {
                Timber.e(it)
                // catch comes after both onCompletion steps, so it handles a failed send and also
                // any exception thrown while tracking or emitting success. Loading is already
                // false by then.
                _event.emit(EmailComposeEvent.EmailSentFailed)
            }.flowOn(dispatcherProvider.IO).launchIn(viewModelScope)
    }

}
