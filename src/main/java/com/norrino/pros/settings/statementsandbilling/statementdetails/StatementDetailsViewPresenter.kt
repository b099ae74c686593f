/*
 * Contract the statement details screen calls into: it holds the launch mode and date, loads
 * billing cycles, and logs the screen's analytics events.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails

import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter
import com.norrino.pros.settings.statementsandbilling.statementdetails.model.LightBillingCycle

interface StatementDetailsViewPresenter : BottomNavigationViewPresenter {
    var isCurrentStatement: Boolean
    /**
     * Null when no date was passed at launch.
     */
    var currentStatementDate: String?
    fun loadLightBillingCycles()
    fun loadFullBillingCycle(lightBillingCycle: LightBillingCycle)
    fun logBillingCycleSelectorEvent()
    fun logBillingCycleSelectedEvent()
    fun onFilterClicked()
    fun logPastDueEvent()
}
