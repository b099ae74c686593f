/*
 * Runs the given cancel action, then clears the bottom sheet view model's live event subscribers
 * for the activity; the Boolean argument is ignored.
 */
package com.norrino.pros.leaddetails

internal class CallCancelHandler(
        private val onCancel: () -> Unit,
        private val activity: LeadDetailsActivity2) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onCancel()
        activity.bottomSheetViewModel.clearLiveEventsSubscribers(activity)
    }
}
