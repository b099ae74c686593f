package com.norrino.pros.payment.payforall.search

import com.norrino.pros.data.SpLead
import com.norrino.pros.mvp.MvpView
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.payment.payforall.PaymentListItem

/**
 * Lists what the presenter can ask of the search screen: show results or a progress state, show
 * loading and error dialogs, ask whether to edit an already requested payment, and move to a
 * request by name, email, phone or lead.
 */
interface PayForAllSearchView : MvpView {
    fun updateRecyclerView(items: List<PaymentListItem>)
    fun toggleProgress(show: Boolean)
    fun showLoadingDialog()
    fun hideLoadingDialog()
    /**
     * The presenter provides onRetry, which runs only if the user chooses retry.
     */
    fun informErrorLoadingLead(onRetry: () -> Unit)
    /**
     * Exactly one of the two callbacks runs, depending on which button the user picks.
     */
    fun confirmEditRequestedPayment(onEdit: () -> Unit, onDismiss: () -> Unit)
    fun navigateToRequestNonHaPaymentByName(name: String)
    fun navigateToRequestNonHaPaymentByEmail(email: String)
    fun navigateToRequestNonHaPaymentByPhone(phone: String)
    fun navigateToRequestPaymentForLead(lead: SpLead, analyticsFlow: AnalyticsFlow)
    fun navigateToEditRequestedPayment(
        lead: SpLead,
        editPayment: PaymentV3,
        analyticsFlow: AnalyticsFlow
    )

    fun showInvalidPhoneDialog()
}
