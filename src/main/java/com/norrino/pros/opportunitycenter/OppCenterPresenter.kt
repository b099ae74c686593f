/*
 * Presenter contract for the opportunity center screen, built on the shared bottom-navigation
 * presenter for OppCenterView. It exposes the loaded leads and the timer state. It also receives
 * the view's pause, resume and click events and supplies formatted dates and coach-mark managers
 * for the view's layouts.
 */
package com.norrino.pros.opportunitycenter

import android.view.ViewGroup
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.opportunitycenter.webservice.model.OpportunityLeadsListItem
import com.norrino.pros.utilities.CoachMarkManager
import java.util.Date

interface OppCenterPresenter : BottomNavPresenter<OppCenterView> {
    fun loadData()
    fun switchToOppCenterTab()
    fun shouldHideTimer(opportunity: OpportunityLeadsListItem): Boolean
    val secondsElapsed: Int
    fun logOppCenterTimerExpiredEvent()
    fun onOpportunityClicked(opportunity: OpportunityLeadsListItem)
    val opportunityLeads: List<OpportunityLeadsListItem>
    fun formatDate(dateObject : Date, format: String): String
    fun onEmptyLeadsDetailsClicked()
    fun onViewPaused()
    fun onViewResumed()
    fun showLearnMoreOverlay(oppCenter: String)
    fun createCoachMarkManager(rootView: ViewGroup, coachMarkContainer: ViewGroup): CoachMarkManager
}
