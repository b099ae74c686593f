/*
 * Declares the screen's presenter calls: loading data, giving the current statement start date,
 * and handling three view-button clicks.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary

import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter

interface BillingSummaryViewPresenter : BottomNavigationViewPresenter {
    fun loadData()
    fun onViewStatementDetailsClicked()
    /**
     * Returns a non-null String.
     */
    fun getCurrentStatementStartDate(): String
    fun onViewCurrentActivityClicked()
    fun onViewPaymentHistoryClicked()
}
