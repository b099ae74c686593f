/*
 * Turns a chosen call type number into the matching action, then clears the bottom sheet's live
 * event subscribers for the activity.
 */
package com.norrino.pros.leaddetails

internal class CallTypeSelectionHandler(
        private val onVideo: () -> Unit,
        private val onPhone: () -> Unit,
        private val activity: LeadDetailsActivity2) : (Int) -> Unit {

    override fun invoke(callType: Int) {
        // 0 runs the video action and 1 the phone action; any other value runs neither but still
        // reaches the cleanup below.
        when (callType) {
            0 -> {
                onVideo()
            }
            1 -> {
                onPhone()
            }
        }
        activity.bottomSheetViewModel.clearLiveEventsSubscribers(activity)
    }
}
