/*
 * Screen contract used by the bank-account presenter for loading state, field errors, the add
 * button, the verify dialog and navigation. Field errors are shown and dismissed per field.
 */
package com.norrino.pros.payment.bank

import com.norrino.pros.dialogs.DialogUtils
import com.norrino.pros.mvp.MvpView
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.utilities.LoadingIndicatorView

interface EnterBankAccountView : MvpView, LoadingIndicatorView {
    fun finishOk()
    /**
     * message is a string resource id, and the presenter wires onRetry to rerun its request.
     */
    fun promptRetry(
        message: Int,
        onRetry: () -> Unit,
        onCancel: () -> Unit
    )
    fun showVerifyBankInfoDialog(callback: DialogUtils.VerifyBankInfoDialogCallback)
    fun showRoutingNumberError(message: String)
    fun dismissRoutingNumberError()
    fun showAccountNumberError(message: String)
    fun dismissAccountNumberError()
    fun showConfirmAccountNumberError()
    fun dismissConfirmAccountNumberError()
    fun enableAddBankAccountButton()
    fun disableAddBankAccountButton()
    fun navigateToEnterBusinessInfo(params: PaymentManager.PaymentMethodParams)
    fun navigateToIntroConfirmation()
}
