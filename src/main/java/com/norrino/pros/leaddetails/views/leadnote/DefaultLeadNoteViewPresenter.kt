/*
 * Saves a lead note through LeadDetailsManager and reports the outcome to a LeadNoteView.
 * userClickedSave shows a progress dialog, chooses add or edit, runs the save on the io scheduler
 * and then refetches the lead. On success it logs an analytics event and tells the view the note
 * was saved; on failure it shows an error dialog. Each subscription goes into one
 * CompositeDisposable that onViewDestroyed disposes, and the view reference is then nulled so
 * callbacks made through the safe calls do nothing.
 */
package com.norrino.pros.leaddetails.views.leadnote

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ResourceProvider
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.util.concurrent.TimeUnit
import timber.log.Timber

class DefaultLeadNoteViewPresenter(
    private val schedulerProvider: SchedulerProvider,
    private val leadDetailsManager: LeadDetailsManager,
    private val spInfoManager: SpInfoManager,
    private val resourceProvider: ResourceProvider,
    private val eventLogger: EventLogger,
    private var leadNoteView: LeadNoteView?
) : LeadNoteViewPresenter {

    /**
     * Holds every save subscription so onViewDestroyed can cancel in-flight saves together.
     */
    private val disposables = CompositeDisposable()

    override fun onViewCreated() {
    }

    override fun onViewPaused() {
    }

    override fun onViewDestroyed() {
        // Disposing first stops pending callbacks, and nulling the view afterwards turns the view
        // calls into no-ops.
        disposables.dispose()
        leadNoteView = null
    }

    override fun userClickedSave(note: LeadActivity, lead: SpLead, newNote: Boolean) {
        leadNoteView?.showSavingNoteProgressDialog()

        val save = if (newNote) {
            leadDetailsManager.addNote(lead, note)
        } else {
            leadDetailsManager.editNote(lead, note)
        }

        disposables.add(
            save.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                // wait a second before refreshing the lead; refresh errors are ignored
                .andThen(
                    Completable.defer {
                        // Wrapping this in defer means getLead is called only once the save has
                        // completed, not when the chain is built.
                        leadDetailsManager.getLead(lead.leadId)
                            .delaySubscription(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .ignoreElement()
                            .onErrorComplete()
                    }
                )
                .subscribe({
                    // The tag separates new notes from edited ones, so newNote=false logs "Save
                    // Existing Note".
                    val analyticsTag = if (newNote) "Save New Note" else "Save Existing Note"
                    eventLogger.event(analyticsTag, "entityId", spInfoManager.requireSpInfo().entityId)
                    leadNoteView?.noteSaved()
                }, { throwable ->
                    Timber.e(throwable)
                    // The title stays empty unless the failure is an IOException, and the message
                    // falls back to the throwable's own message, or to an empty string if that is
                    // null.
                    var title = ""
                    var message: String? = throwable.message

                    // Network failures swap both strings for the no-network resources.
                    if (throwable is IOException) {
                        title = resourceProvider.getString(R.string.no_network_title)
                        message = resourceProvider.getString(R.string.no_network_message)
                    }

                    leadNoteView?.showSavingNotErrorDialog(title, message ?: "")
                })
        )
    }
}
