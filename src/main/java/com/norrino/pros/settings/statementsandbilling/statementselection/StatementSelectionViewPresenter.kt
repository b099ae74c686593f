/*
 * Presenter contract for the billing cycle selection screen; onViewCreated starts the work, and
 * loadLightBillingCycles fetches the cycles and can be called again.
 */
package com.norrino.pros.settings.statementsandbilling.statementselection

interface StatementSelectionViewPresenter {

    fun onViewCreated()

    fun loadLightBillingCycles()
}
