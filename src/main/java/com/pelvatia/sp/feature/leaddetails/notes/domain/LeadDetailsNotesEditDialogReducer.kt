/*
 * Reduces the notes dialog state: the three update actions only toggle isLoading around the save
 * call. Every action not matched here goes to the shared edit-text reducer, with a 2048-character
 * limit on the notes.
 */
package com.pelvatia.sp.feature.leaddetails.notes.domain

import com.pelvatia.mobile.core.ui.edittext.maximumTextAllowed
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.gateway.lead.UpdateLeadNotesError
import com.pelvatia.sp.data.redux.api.gateway.lead.UpdateLeadNotesRequest
import com.pelvatia.sp.data.redux.api.gateway.lead.UpdateLeadNotesResponse

fun reduceLeadDetailsNotesEditDialogState(state: LeadDetailsNotesEditDialogState, action: Any) =
    when (action) {
        is UpdateLeadNotesRequest -> state.copy(isLoading = true)
        is UpdateLeadNotesResponse -> state.copy(isLoading = false)
        is UpdateLeadNotesError -> state.copy(isLoading = false)
        is ToLeadDetailsNotesEditDialog ->
            LeadDetailsNotesEditDialogState(
                input = LeadDetailsNotesEditDialogState().input.copy(text = action.leadNotes.orEmpty(),
                    forceUpdate = true
                )
            )
        else -> state.copy(
            input = reduceEditTextState(
                state.input,
                action,
                maximumTextAllowed(2048, R.string.lead_notes_maximum_error)
            )
        )
    }
