/*
 * Presenter contract for the payment history screen, adding a load action to the bottom-navigation
 * presenter.
 */
package com.norrino.pros.settings.statementsandbilling.paymenthistory

import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter

interface PaymentHistoryViewPresenter : BottomNavigationViewPresenter {
    fun loadPaymentHistory()
}
