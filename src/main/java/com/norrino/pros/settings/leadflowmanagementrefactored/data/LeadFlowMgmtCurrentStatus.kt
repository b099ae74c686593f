/*
 * Keeps a snapshot of the lead flow screen state. Fields start as MAIN, false and empty, and
 * updateStatus overwrites all of them on each call by asking the presenter. Values therefore
 * reflect the presenter only as of the last call.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.data

import android.util.Pair
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredViewPresenter

class LeadFlowMgmtCurrentStatus {
    var leadMgmtType = LeadFlowMgmtType.MAIN

    var areLeadsOn = false
    var leadsAreScheduledToPause = false // pause scheduled (for a future date)

    var isOfferAvailable = false

    var isLeadAfmHoursActive = false

    var showCustomRange = false
    var pauseLeadDurations: List<Pair<String, Long>> = emptyList()


    /**
     * The mode comes from LeadFlowMgmtType using the same presenter. showCustomRange is reset to
     * false on every update, whatever its earlier value.
     */
    fun updateStatus(presenter: LeadFlowManagementRefactoredViewPresenter, manager: LeadFlowManagementRefactoredManager){
        leadMgmtType = LeadFlowMgmtType.getLeadFlowMgmtType(presenter)

        areLeadsOn = presenter.leadsAreOn()
        leadsAreScheduledToPause = presenter.leadsAreScheduledToPause()

        isOfferAvailable = presenter.isOfferClaimed() && !presenter.isOfferRejected()

        isLeadAfmHoursActive = presenter.isLeadAfmHoursActive()

        showCustomRange = false

        pauseLeadDurations = (presenter.getPauseLeadDurations())
    }

    /**
     * The output leaves out showCustomRange and pauseLeadDurations.
     */
    override fun toString(): String {
        return "LeadFlowMgmtCurrentStatus{" +
                " leadType=" + leadMgmtType +
                ", areLeadsOn=" + areLeadsOn +
                ", leadsAreScheduledToPause=" + leadsAreScheduledToPause +
                ", isOfferAvailable=" + isOfferAvailable +
                ", isLeadAfmHoursActive=" + isLeadAfmHoursActive +
                '}'
    }
}
