/*
 * Defines two statement details events: going back, or showing period selection with an optional
 * period value.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2

sealed class StatementDetailsEvent {

    data object GoBack: StatementDetailsEvent()

    data class ShowPeriodSelectionEvent(val periodValue: Long?): StatementDetailsEvent()
}
