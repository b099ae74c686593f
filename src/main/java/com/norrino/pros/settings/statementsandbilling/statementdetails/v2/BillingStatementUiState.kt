/*
 * Holds the billing statement screen's state as one immutable value; every field has a default, so
 * the no-argument constructor gives a starting state, and a changed screen is produced by copying
 * with new values.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2

import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.adapter.BillingStatementViewHolderModel
import com.norrino.pros.settings.statementsandbilling.v2.TaxEligibility

data class BillingStatementUiState(
    val periodSelection: String? = null,
    val errorType: ErrorStates? = null,
    val isCurrent: Boolean = false,
    val source: List<BillingStatementViewHolderModel>? = null,
    val salesTax: String? = null,
    val isSubscriptionFootnoteVisible: Boolean = false,
    val errorTitle: String = "",
    val showPeriodDropdown: Boolean = false,
    val taxEligibility: TaxEligibility = TaxEligibility()
)
