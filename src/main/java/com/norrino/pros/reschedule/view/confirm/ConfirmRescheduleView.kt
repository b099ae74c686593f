package com.norrino.pros.reschedule.view.confirm

import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.reschedule.model.SuggestedAvailability

/**
 * The review step of the reschedule flow: the proposed times and the send result.
 */
interface ConfirmRescheduleView : BottomNavigationBarView {
    fun populateRows(suggestedAvailability: SuggestedAvailability)
    fun onSendSucceeded()
    fun onSendFailed()
}
