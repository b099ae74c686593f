/*
 * Contract through which the presenter drives the statement details screen: the progress dialog,
 * the empty, error or hidden containers, current-activity mode, the error dialog, and handing over
 * a selected or fully loaded billing cycle.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails

import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.settings.statementsandbilling.statementdetails.model.FullBillingCycle
import com.norrino.pros.settings.statementsandbilling.statementdetails.model.LightBillingCycle

interface StatementDetailsView : BottomNavigationBarView {
    fun dismissNewProgressDialog()
    fun showNewProgressDialog()
    fun setCurrentStatementEnabled(enabled: Boolean)
    fun showEmptyContainer()
    fun showErrorContainer()
    fun hideContainers()
    fun onBillingCycleSelected(lightBillingCycle: LightBillingCycle)
    fun onFullBillingCycleLoaded(fullBillingCycle: FullBillingCycle)
    fun showBillingCycleErrorDialog()
}
