/*
 * Builds the lead's note section and emits it once to the collector. Notes are sorted newest first
 * by modify date, falling back to create date. Each note becomes an item whose click reports that
 * note to the model. The title, show-more flag, texts and callbacks come from the model and its
 * resource provider.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.R
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.leaddetails.data.NoteItem
import com.norrino.pros.leaddetails.data.NoteSection
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<NoteSection>.emitNoteSection(
  model: LeadDetailsNewViewModel,
  leadData: LeadData
) {
  // Newest notes first; only the first three are initially visible
  val spNotes = leadData.spLead.notes.sortedWith(
    compareByDescending<LeadActivity> { it.modifyDate ?: it.createDate })
    .mapIndexed { index, note ->
      NoteItem(
        note.activityId,
        model.formatActivityDateFor(note),
        note.message ?: "",
        isVisible = index < 3,
        onClick = { model.sendNoteEventFor(leadData, note) }
      )
    }

  emit(
    NoteSection(
      title = if (spNotes.isEmpty()) {
        model.resourceProvider.getString(R.string.lead_details_note_title)
      } else {
        model.resourceProvider.getString(R.string.lead_details_notes_title, spNotes.size)
      },
      notesList = spNotes,
      shouldDisplaySecondaryText = false,
      shouldDisplayShowMore = spNotes.size > 3,
      showMoreText = model.resourceProvider.getString(R.string.lead_details_note_section_show_all),
      onShowAllEventsClicked = model::onShowMoreClick,
      onAddToContacts = { model.setShowMenuItemAddToContacts(leadData) }
    )
  )
}
