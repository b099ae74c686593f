/*
 * Forwards a number saved in SaveProPhoneNumberDialog to NotificationViewModel.
 */
package com.norrino.pros.settings.notifications

import com.norrino.pros.utilities.SaveProPhoneNumberDialog

class PhoneNumberSaveListener(
    private val viewModel: NotificationViewModel,
) : SaveProPhoneNumberDialog.SaveCallbacks {

    override fun onPhoneNumberSaved(proPhoneNumber: String) {
        viewModel.updateProPhoneNumber(proPhoneNumber)
        // isNotificationUpdate is read at call time, after updateProPhoneNumber has run.
        viewModel.updateNewLeadsEnabled(viewModel.uiState.value.isNotificationUpdate)
    }

    override fun onDismissed() {
        // Nothing to do
    }
}
