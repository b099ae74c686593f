/*
 * Maps each of the overlay dialog's three buttons to one presenter call on the given
 * PipelineActivity: close goes to the X handler, the first button to get started, and the second
 * to remind me later.
 */
package com.norrino.pros.leads.activities

import com.norrino.pros.dialogs.CustomOverlayDialog

/**
 * The missing payment info dialog's buttons, passed on to the pipeline's presenter.
 */
class MissingPaymentDialogListener(private val activity: PipelineActivity) : CustomOverlayDialog.OverlayDialogListener {
    override fun onCloseButtonClicked() {
        activity.presenter.onMissingPaymentMethodInfoDialogXClicked()
    }

    override fun onFirstButtonClicked() {
        activity.presenter.onMissingPaymentMethodInfoDialogGetStartedClicked()
    }

    override fun onSecondButtonClicked() {
        activity.presenter.onMissingPaymentMethodInfoDialogRemindMeLaterClicked()
    }
}
