/*
 * A view model for a screen that edits an existing note on a lead or writes a new one. Navigation
 * arguments supply the lead and an optional note. From the note it builds a title and the starting
 * text for noteUiState. Typed text reaches noteText only through updateNoteText, and that text
 * drives buttonState and the checks in onDoneClicked and onSaveClicked. One-shot NoteEffect values
 * go out through a shared flow. Saving either updates the note or adds a new custom-note activity
 * through the manager, then reports loading, success or error as effects.
 */
package com.norrino.pros.leaddetails.note

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.utilities.ApiConstants
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
@Instrumented
class NoteViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val manager: LeadDetailsManager,
    private val analyticsInterface: AnalyticsInterface,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val safeArgs = NoteFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val lead = safeArgs.leadData ?: SpLead()

    private val noteText = MutableStateFlow("")

    /**
     * There is no replay or buffer, so emit waits for active collectors, and effects emitted while
     * nothing collects are dropped.
     */
    private val _event = MutableSharedFlow<NoteEffect>()
    val event: SharedFlow<NoteEffect> = _event.asSharedFlow()

    /**
     * The button is enabled once any text exists, for example "" gives false and "a" gives true.
     * Eager sharing keeps the value current before the UI collects.
     */
    val buttonState: StateFlow<Boolean> = noteText.map { title ->
        title.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * flowOf emits the single argument once, so the title and text are computed once per view
     * model. Until that runs, collectors see the default NoteUiState().
     */
    val noteUiState: StateFlow<NoteUiState> =
        flowOf(safeArgs.noteData).map { note ->
            val title = if (note == null) {
                // Only the first opportunity's product name is used. With no opportunities it
                // becomes an empty string in the title.
                val product =
                    if (lead.opportunities?.isNotEmpty() == true) lead.getProductName(0) else ""

                resourceProvider.getString(
                    R.string.note_title_with_custom_note, product, lead.firstName
                )
            } else {
                // The note's activityType is matched against each LeadNoteType id converted to
                // Int. An unknown type falls back to the custom-note title.
                resourceProvider.getString(
                    when (ApiConstants.LeadNoteType.values()
                        .firstOrNull { it.id.toInt() == note.activityType }) {
                        ApiConstants.LeadNoteType.Preferences -> R.string.note_title_project_preferences
                        ApiConstants.LeadNoteType.SendAReview -> R.string.note_title_send_a_review_reminder
                        ApiConstants.LeadNoteType.AskForReview -> R.string.note_title_ask_hiring_for_review
                        ApiConstants.LeadNoteType.CallReminder -> R.string.note_title_call_reminder
                        ApiConstants.LeadNoteType.InitialContact -> R.string.note_title_initial_contact
                        ApiConstants.LeadNoteType.ReviewReceived -> R.string.note_title_review_received
                        else -> R.string.note_title_custom_note
                    }
                )
            }
            NoteUiState(
                title = title,
                currentNoteText = note?.message.orEmpty()
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, NoteUiState())


    /**
     * Runs once per view model instance, so a screen view is recorded on creation rather than on
     * each redisplay.
     */
    init {
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.NOTES.description, mapOf("leadId" to lead.leadId)
        )
    }

    fun reset() {}

    fun onDoneClicked() {
        // Typed text is compared with the note's original message, which is empty for a new note.
        // A new note with nothing typed ("" == "") finishes without a dialog.
        if (noteText.value == noteUiState.value.currentNoteText) {
            postEvent(NoteEffect.Finish)
            return
        }
        postEvent(NoteEffect.ShowSaveChangesDialog)
    }

    fun onCancelClicked() {
        postEvent(NoteEffect.ShowDeleteDialog)
    }

    fun onSaveClicked() {
        postEvent(NoteEffect.HideKeyboard)

        val note = safeArgs.noteData

        val saveOperation = if (note != null) {
            // The copy keeps the note's other fields and replaces only the message.
            manager.updateLeadActivity(lead, note.copy(message = noteText.value))
        } else {
            LeadActivity().apply {
                // New notes are always stored as the custom type with a fixed subject.
                activityType = ApiConstants.LeadNoteType.CustomNote.id.toInt()
                subject = "Note: Custom"
                message = noteText.value
            }
                .let { manager.addLeadActivity(lead, it) }
        }

        // blockingGet() returns the error instead of throwing it
        flow { emit(saveOperation.blockingGet()) }.flatMapLatest {
            // blockingGet waits on the current thread, which flowOn moves to the IO dispatcher.
            it?.let { error -> throw error }
            // A returned error is rethrown; otherwise the emitted lead only triggers onEach.
            flow { emit(lead) }
        }
            .onStart { _event.emit(NoteEffect.ShowLoading) }
            .onCompletion { _event.emit(NoteEffect.HideLoading) }
            .onEach {
                // The action name is lower-cased, for example "save new note".
                analyticsInterface.trackAction(
                    AnalyticsScreenLocation.NOTES.description,
                    (if (note != null) "Save Existing Note" else "Save New Note").lowercase(),
                    mapOf("entityId" to lead.serviceProviderId)
                )
                analyticsInterface.trackEvent(MobileItemClick("Note saved"))

                // SendEvent is emitted before Finish, so collectors see it ahead of the closing
                // effect.
                _event.emit(NoteEffect.SendEvent)
                _event.emit(NoteEffect.Finish)
            }
            .catch {
                // This catches the rethrown save error and any failure in onEach. onCompletion
                // sits upstream, so HideLoading is emitted before ShowError.
                Timber.e(it)
                _event.emit(NoteEffect.ShowError)
            }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    fun updateNoteText(value: String) {
        noteText.value = value
    }

    /**
     * Effects are emitted from a new coroutine in viewModelScope, so callers need not suspend.
     */
    fun postEvent(event: NoteEffect) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }
}
