/*
 * Presenter contract for the filter screen; the view calls onViewCreated once it is set up.
 */
package com.norrino.pros.settings.statementsandbilling.statementselection

interface StatementFilterViewPresenter {

    fun onViewCreated()
}
