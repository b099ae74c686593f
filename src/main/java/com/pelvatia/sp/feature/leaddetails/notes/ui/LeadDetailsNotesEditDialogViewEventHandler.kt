/*
 * Turns notes sheet UI events into store dispatches. Dismissing dispatches GoBack. Saving
 * dispatches input validation, then the update action built by the action creator, and finally
 * records the save tap from the resulting state.
 */
package com.pelvatia.sp.feature.leaddetails.notes.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.leaddetails.notes.domain.LeadDetailsNotesEditDialogActionCreator
import javax.inject.Inject

@ApplicationScope
class LeadDetailsNotesEditDialogViewEventHandler @Inject constructor(
  private val store: Store<AppState, Any>,
  private val leadNotesEditActionCreator: LeadDetailsNotesEditDialogActionCreator,
  private val analytics: ALAnalytics
) {

  fun onDismiss() {
    store.dispatch(GoBack())
  }

  fun onUpdateNotesClicked(dismissListener: BottomSheetView.OnDismissListener) {
    store.dispatch(ValidateInput(LeadDetailsNotesEditDialog))
    // The dismiss listener is passed through so the update action can close the sheet the same way
    // the view does.
    store.dispatch(leadNotesEditActionCreator.updateLeadNotes(dismissListener))
    // The tap event is sent on every click, regardless of whether the update goes ahead.
    LeadDetailsNotesEditDialogAnalytics.onSaveNotesTapped(analytics, store.currentState())
  }

}
