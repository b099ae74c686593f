/*
 * Maps AppState to the notes view model using the dialog's input, its text length and its loading
 * flag.
 */
@file:JvmName("LeadDetailsNotesEditDialogViewKt")

package com.pelvatia.sp.feature.leaddetails.notes.ui

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState

fun toLeadDetailsNotesEditViewModel(state: AppState): LeadDetailsNotesEditViewModel {
  val action = state.leadDetailsNotesEditDialogState.input
  // Length counts UTF-16 units, so 2048 still enables submit while 2049 disables it.
  val count = action.text.length
  return LeadDetailsNotesEditViewModel(
      action,
      // submit needs valid input within the 2048 character limit
      !action.showValidationError && count <= 2048,
      count,
      state.leadDetailsNotesEditDialogState.isLoading.visibleIfTrue()
  )
}
