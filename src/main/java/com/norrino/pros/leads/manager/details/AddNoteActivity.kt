/*
 * Builds a lead-bound function that turns a note into a deferred save: on subscription the note
 * becomes a new LeadActivity placed first among the lead's activities, and the lead is saved
 * through the manager's bulk DAO.
 */
package com.norrino.pros.leads.manager.details

import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.LeadNote
import com.norrino.pros.data.SpLead
import io.reactivex.Completable

@Suppress("FunctionName")
internal fun LeadDetailsManager.AddNoteActivity(lead: SpLead): (LeadNote) -> Completable =
    AddNoteActivity(lead, this)

private class AddNoteActivity(
    private val lead: SpLead,
    private val manager: LeadDetailsManager
) : (LeadNote) -> Completable {
    override fun invoke(leadNote: LeadNote): Completable =
        Completable.fromAction {
            val activity = LeadActivity()
            SpLead.populateFromNote(activity, leadNote)
            // Index 0 puts the newest activity ahead of all older ones.
            lead.activities = lead.activities.toMutableList().apply { add(0, activity) }
            manager.bulkLeadDao.update(lead)
        }
}
