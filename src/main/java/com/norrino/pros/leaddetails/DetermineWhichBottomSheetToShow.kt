package com.norrino.pros.leaddetails

import com.norrino.pros.data.isClosed

/**
 * Checks run in priority order, and the first match wins. If none match, no sheet call is made.
 */
internal suspend fun LeadDetailsPresenter2.Default.determineWhichBottomSheetToShow() {
    // Win-jobs takes precedence even over closed leads.
    if (isWinJobs) {
        tryToShowActionsBottomSheet()
        return
    }
    if (leadData.lead.isClosed()) {
        tryToShowBottomSheet(LeadDetailsPresenter2.BottomSheet.None)
        return
    }
    if (shouldShowCallReminderTopCard()) {
        tryToShowBottomSheet(LeadDetailsPresenter2.BottomSheet.None)
        return
    }

    if (shouldShowAppointmentReminderTopCard()) {
        tryToShowBottomSheet(LeadDetailsPresenter2.BottomSheet.None)
        return
    }

    if (shouldShowAppointmentBottomSheet()) {
        tryToShowAppointmentBottomSheet()
        return
    }
    if (shouldShowContactNowBottomSheet()) {
        tryToShowContactBottomSheet(true)
        return
    }
    if (shouldShowContactBottomSheet()) {
        tryToShowContactBottomSheet(false)
        return
    }
    if (shouldShowNextStepsBottomSheet()) {
        tryToShowNextStepsBottomSheet()
        return
    }
}
