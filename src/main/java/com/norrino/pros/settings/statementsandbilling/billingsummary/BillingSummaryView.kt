/*
 * Declares what the billing summary screen must do: fill its payment and statement fields, open
 * the related detail screens, and show progress and error dialogs.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary

import com.norrino.pros.baseactivities.view.BottomNavigationBarView

interface BillingSummaryView : BottomNavigationBarView {

    /**
     * Payment-due and past-due amounts arrive as Double, while the last-payment, statement and
     * current-activity amounts arrive as Strings.
     */
    fun populateFields(hasAPaymentDue: Boolean, paymentDueDate: String, paymentDueAmount: Double, lastPaymentDate: String,
                       lastPaymentAmount: String, statementDateRange: String, statementAmount: String,
                       hasCurrentActivity: Boolean, currentActivityDateRange: String, currentActivityAmount: String,
                       pastDueAmount: Double)
    fun launchPaymentHistoryActivity()
    fun launchCurrentActivityActivity()
    /**
     * The start date is nullable here.
     */
    fun launchStatementDetailsActivity(statementStartDate: String?)
    fun showNewProgressDialog()
    fun dismissNewProgressDialog()
    fun showErrorDialog()
}
