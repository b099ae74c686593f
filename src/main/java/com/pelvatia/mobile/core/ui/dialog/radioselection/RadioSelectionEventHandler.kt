package com.pelvatia.mobile.core.ui.dialog.radioselection

import com.pelvatia.mobile.core.CoreApp
import com.pelvatia.mobile.core.navigation.GoBack

/** The dialog's two buttons: each closes the dialog first, then reports to the store. */
object RadioSelectionEventHandler {

    /**
     * position is the checked row (-1 for none): its item goes to onRadioSelectionMade, then
     * positiveActions is dispatched.
     */
    fun onPositiveButton(position: Int) {
        val state = currentState()
        CoreApp.store.dispatch(GoBack())
        state.items.getOrNull(position)?.let { state.onRadioSelectionMade?.invoke(it) }
        state.positiveActions?.let { CoreApp.store.dispatch(it) }
    }

    fun onNegativeClicked() {
        val state = currentState()
        CoreApp.store.dispatch(GoBack())
        state.negativeActions?.let { CoreApp.store.dispatch(it) }
    }

    private fun currentState(): RadioSelectionState =
        RadioSelectionDialog.toRadioSelectionDialogState(CoreApp.store.currentState())
}
