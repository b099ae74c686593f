/*
 * Adapts the save phone number dialog's callbacks to two lambdas: the entered number goes to the
 * save action, a cancel click to the cancel action.
 */
package com.norrino.pros.leaddetails

import com.norrino.pros.utilities.SaveProPhoneNumberDialog

class ProPhoneNumberDialogCallbacks internal constructor(
        private val onSave: (String) -> Unit,
        private val onCancel: () -> Unit
) : SaveProPhoneNumberDialog.Callbacks {
    override fun onSaveClicked(proPhoneNumber: String) {
        onSave(proPhoneNumber)
    }

    override fun onCancelClicked() {
        onCancel()
    }
}
