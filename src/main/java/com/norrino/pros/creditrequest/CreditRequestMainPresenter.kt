/*
 * Presenter contract for the credit request screen: the lead details it exposes, a submit manager,
 * a cancel flag, and handlers for navigation, back presses and menu or button clicks.
 */
package com.norrino.pros.creditrequest

import android.view.MenuItem
import android.view.View

import com.norrino.pros.mvp.MvpPresenter

interface CreditRequestMainPresenter : MvpPresenter<CreditRequestMainView> {
    val leadId: Long
    val serviceRequestId: Int
    val leadTaskName: String
    val leadCustomer: String
    val leadLocation: String
    val leadZipCode: String
    val creditRequestSubmitManager: CreditRequestSubmitManager
    /**
     * Mutable, so the cancel gate can be switched after the presenter is built.
     */
    var isCancelDisabled: Boolean

    fun navigateToLeadDetails()

    fun handleBackPressed()

    fun onRequestCreditClicked(view: View)

    fun onCancelCreditRequestClicked(menuItem: MenuItem)
}
