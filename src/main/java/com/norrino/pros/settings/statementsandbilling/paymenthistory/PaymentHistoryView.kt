/*
 * Callbacks the payment history presenter uses to drive its screen: deliver records, show or
 * dismiss the progress dialog, and show an error dialog or the empty state.
 */
package com.norrino.pros.settings.statementsandbilling.paymenthistory

import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.settings.statementsandbilling.paymenthistory.model.PaymentRecord

interface PaymentHistoryView : BottomNavigationBarView{
    fun onDataLoaded(paymentRecords: List<PaymentRecord>)
    fun showDataLoadErrorDialog()
    fun showNewProgressDialog()
    fun showEmptyState()
    fun dismissNewProgressDialog()
}
