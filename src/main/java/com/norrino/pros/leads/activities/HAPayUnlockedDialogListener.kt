package com.norrino.pros.leads.activities

import com.norrino.pros.dialogs.CustomOverlayDialog

/**
 * The pay-for-all unlocked dialog has one button (explore) and a close button.
 */
class HAPayUnlockedDialogListener(
    private val onXClicked: () -> Unit,
    private val onExploreClicked: () -> Unit
) : CustomOverlayDialog.OverlayDialogListener {
    override fun onCloseButtonClicked() {
        onXClicked()
    }

    override fun onFirstButtonClicked() {
        onExploreClicked()
    }

    override fun onSecondButtonClicked() {
    }
}
