/*
 * Operations the selection presenter calls on its view: deliver the loaded billing cycles, report
 * a chosen cycle, and show or dismiss the progress and error dialogs.
 */
package com.norrino.pros.settings.statementsandbilling.statementselection

import com.norrino.pros.settings.statementsandbilling.statementdetails.model.LightBillingCycle

interface StatementSelectionView {

    fun onBillingCyclesLoaded(billingCycles: List<LightBillingCycle>)

    fun onBillingCycleSelected(lightBillingCycle: LightBillingCycle)

    fun showNewProgressDialog()

    fun dismissNewProgressDialog()

    fun showBillingCycleErrorDialog()
}
