/*
 * Presenter contract for the note screen, adding the save action whose newNote flag selects adding
 * versus editing.
 */
package com.norrino.pros.leaddetails.views.leadnote

import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.mvp.ViewPresenter

interface LeadNoteViewPresenter : ViewPresenter {
    fun userClickedSave(note: LeadActivity, lead: SpLead, newNote: Boolean)
}
