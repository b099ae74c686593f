/*
 * Holds the notes dialog's edit-text state, bound to that dialog and its notes field id, plus a
 * flag set while a save is running.
 */
package com.pelvatia.sp.feature.leaddetails.notes.domain

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.leaddetails.notes.ui.LeadDetailsNotesEditDialog

data class LeadDetailsNotesEditDialogState(
    val input: EditTextState = EditTextState(
        LeadDetailsNotesEditDialog,
        R.id.notes_edit_text
    ),
    val isLoading: Boolean = false
)
