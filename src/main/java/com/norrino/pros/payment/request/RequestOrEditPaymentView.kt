/*
 * The contract the payment request or edit presenter uses to drive its screen. It sets the title
 * and labels, shows the amount, note and reason, reports errors, and navigates to credit requests
 * or to confirmation.
 */
package com.norrino.pros.payment.request

import com.norrino.pros.data.SpLead
import com.norrino.pros.mvp.MvpView
import com.norrino.pros.opportunityleads.webservice.model.GetEstimateResponse
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.model.PaymentReason

interface RequestOrEditPaymentView : MvpView {

    fun setTitle(title: Int)
    fun setProjectDetailsAndHACutText(data: GetEstimateResponse, haCutPercentage: String)
    fun showNameAndDescription(name: String, description: String)

    fun showReason(paymentReason: PaymentReason?)
    fun setPaymentTypeButtonText(text: String)
    /**
     * The callback gets the chosen reason and an event name, which the presenter logs before
     * storing the reason.
     */
    fun showSelectPaymentTypeDialog(onPaymentTypeSelected: (PaymentReason, String) -> Unit)

    fun showAmount(amount: String)
    fun showAmountError(show: Boolean)

    fun showNote(note: String)

    fun setNextButtonEnabled(enabled: Boolean)

    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun showDataLoadError()
    fun showWinJobsViews()

    /**
     * Each callback matches one action in the dialog. The presenter shows the inline error for the
     * X and Try Again actions, and navigates to a credit request for Request Credit.
     */
    fun showLeadFeeDialog(spLead: SpLead, onX: () -> Unit, onTryAgain: () -> Unit, onRequestCredit: () -> Unit)
    fun showLeadFeeError()
    fun hideLeadFeeError()

    fun navigateToRequestCredit(lead: SpLead)
    fun navigateToConfirmPaymentRequest(
        leadId: Long,
        srOid: Long,
        consumerEntityId: Long,
        consumerFirstName: String,
        consumerLastName: String,
        taskDescription: String,
        amountCents: Long,
        note: String,
        updatePaymentUUID: String?,
        amountMatchesLeadFee: Boolean?,

        analyticsFlow: AnalyticsFlow,
        paymentReason: PaymentReason?
    )

    /**
     * The WinJobs confirmation variant replaces analyticsFlow with the split of the amount: the HA
     * cut, its percentage and the SP cut in cents.
     */
    fun navigateToConfirmWinJobsPaymentRequest(
        leadId: Long,
        srOid: Long,
        consumerEntityId: Long,
        consumerFirstName: String,
        consumerLastName: String,
        taskDescription: String,
        amountCents: Long,
        note: String,
        updatePaymentUUID: String?,
        amountMatchesLeadFee: Boolean?,

        haCutCents: Long,
        haPercent: Double,
        spCutCents: Long,
        paymentReason: PaymentReason?
    )
}
