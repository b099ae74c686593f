/*
 * Contract for the reschedule confirm screen's presenter; the view reports a send click, with an
 * optional lead.
 */
package com.norrino.pros.reschedule.view.confirm

import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter
import com.norrino.pros.data.SpLead

interface ConfirmRescheduleViewPresenter: BottomNavigationViewPresenter {
    fun onUserClickedSend(lead: SpLead?)
}
