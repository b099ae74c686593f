/*
 * Contract the presenter uses to drive the customer search screen: list and card updates,
 * progress, dialogs whose choices come back as callbacks, and navigation to the request or edit
 * screens.
 */
package com.norrino.pros.payment.payforall.customersearch

import com.norrino.pros.data.SpLead
import com.norrino.pros.mvp.MvpView
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.payment.payforall.PaymentListItem

interface PayForAllCustomerSearchView : MvpView {
    /**
     * Dialog methods take callbacks rather than returning a choice, so the presenter's follow-up
     * runs only when the user presses that button.
     */
    fun informErrorLoadingLead(onRetry: ()->Unit)
    fun confirmEditRequestedPayment(onEdit: ()->Unit, onDismiss: ()->Unit)
    fun navigateToRequestNonHaPaymentByName(name: String)
    fun navigateToRequestNonHaPaymentByContact(name: String, phones: Set<String>, emails: Set<String>)
    fun navigateToRequestPaymentForLead(lead: SpLead, analyticsFlow: AnalyticsFlow)
    fun navigateToEditRequestedPayment(lead: SpLead, editPayment: PaymentV3, analyticsFlow: AnalyticsFlow)
    fun requestFromContacts()
    fun informContactError()
    fun informContactNotValid(onOk: () -> Unit)
    fun updateNewCustomerCard(customer: PaymentListItem.CustomerFromName?)
    fun updateLeadList(leads: List<PaymentListItem.Lead>)
    fun toggleProgress(show: Boolean)
    fun showLoadingDialog()
    fun hideLoadingDialog()
}
