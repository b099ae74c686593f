package com.norrino.pros.settings.statementsandbilling.statementselection

/**
 * Declares no members; only names the view side of the statement details filter screen.
 */
interface StatementFilterView {
}
