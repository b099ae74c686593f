/*
 * Holds the note text for the note screen, decides when saving is worthwhile and saves through
 * LeadDetailsManager. On attach it logs a screen metric, sets the title for add or edit mode and
 * pushes the current text to the view. Each text change stores the text and updates the save
 * action. A save either edits a copy of the existing note or adds a new custom note. It then
 * re-fetches the lead after one second and ignores any failure of that refresh. Finally it
 * finishes the view, or shows a retry dialog if the save failed.
 */
package com.norrino.pros.leaddetails.note

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.notes.NotesScreen
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.ApiConstants
import com.norrino.pros.utilities.CoroutineProvider
import io.reactivex.Completable
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit
import timber.log.Timber

interface NotePresenter : BottomNavPresenter<NoteView> {

    fun onNoteTextChanged(text: String)
    fun onSaveClicked()

    class Default(
        dependencies: ManagerFactory,
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private val manager: LeadDetailsManager,
        private val eventLogger: EventLogger,
        private val lead: SpLead,
        private val editNote: LeadActivity?,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger?
    ) : BaseBottomNavPresenter<NoteView>(dependencies, schedulers, coroutines), NotePresenter {
        override val bottomNavItemId: Int = R.id.action_leads

        // Starts as the edited note's message, or as empty when adding. Because it lives in the
        // presenter, a view that attaches again gets this same text back.
        private var currentNoteText: String = editNote?.message ?: ""

        override fun attachView(mvpView: NoteView) {
            super.attachView(mvpView)
            segmentAnalyticsLogger?.log(NotesScreen().getScreenMetric(
                spInfoManager.requireSpInfo().entityId,
                mutableMapOf("leadId" to lead.leadId)))
            view?.run {
                // A non-null editNote marks edit mode, here and in the save and visibility checks.
                setTitle(if(editNote != null) R.string.edit_note else R.string.add_note)
                setNoteText(currentNoteText)
            }
            updateSaveButtonVisibility()
        }

        override fun onNoteTextChanged(text: String) {
            currentNoteText = text
            updateSaveButtonVisibility()
        }

        override fun onSaveClicked() {
            val saveCompletable = if(editNote != null) {
                // The copy changes only the message and keeps every other field of the existing
                // note.
                manager.editNote(lead, editNote.copy(message = currentNoteText))
            } else {
                manager.addNote(lead, LeadActivity().apply {
                    activityType = ApiConstants.LeadNoteType.CustomNote.id.toInt()
                    subject = "Note: Custom"
                    message = currentNoteText
                })
            }

            disposables.add(saveCompletable

                .andThen(Completable.defer {
                    manager.getLead(lead.leadId)
                            .delaySubscription(1000L, TimeUnit.MILLISECONDS) // refresh the lead after a short delay
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .ignoreElement().onErrorComplete()

                })

                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view?.showLoading() }
                .doOnTerminate { view?.hideLoading() }
                .subscribe(Action {
                    eventLogger.event(if (editNote != null)
                        "Save Existing Note" else "Save New Note",
                            "entityId", lead.serviceProviderId)
                    view?.finish()
                }) {
                    Timber.e(it)
                    view?.showError(
                            onRetry = { onSaveClicked() },
                            onCancel = { view?.finish() })
                })
        }

        // Visible only when the text has non-whitespace content and differs from the original. For
        // example, editing "Call back" back to "Call back" keeps it hidden, and in add mode text
        // of only spaces keeps it hidden.
        private fun updateSaveButtonVisibility() = view?.setSaveActionVisible(
                currentNoteText.isNotBlank() && currentNoteText != (editNote?.message ?: ""))

    }
}
