/*
 * Navigation action that opens the notes edit dialog, carrying the lead's existing notes, which
 * may be null.
 */
package com.pelvatia.sp.feature.leaddetails.notes.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.leaddetails.notes.ui.LeadDetailsNotesEditDialog

data class ToLeadDetailsNotesEditDialog(val leadNotes: String?) : NavigateTo(LeadDetailsNotesEditDialog)
