/*
 * Registers the radio selection dialog: view builds a RadioSelectionDialogView, and
 * toRadioSelectionDialogState picks the dialog's slice out of the whole app state.
 */
package com.pelvatia.mobile.core.ui.dialog.radioselection

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import com.pelvatia.mobile.core.CoreApp
import com.pelvatia.mobile.core.flow.Dialog

object RadioSelectionDialog : Dialog() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = RadioSelectionDialogView(context, attrs)

    /**
     * The view reads its state only through this function.
     */
    internal var toRadioSelectionDialogState: (Any) -> RadioSelectionState = {
        CoreApp.toCoreAppState
                .invoke(it)
                .radioSelectionDialog
    }
}
