/*
 * Presenter for the statement details filter screen; its only work is logging a page view once the
 * view is created.
 */
package com.norrino.pros.settings.statementsandbilling.statementselection

import com.norrino.library.logging.EventLogger

class DefaultStatementFilterViewPresenter(
    private val eventLogger: EventLogger
): StatementFilterViewPresenter {

    override fun onViewCreated() {
        eventLogger.onPageView("Statement Details Filter")
    }
    
}
