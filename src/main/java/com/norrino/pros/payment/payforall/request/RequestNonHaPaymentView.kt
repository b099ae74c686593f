/*
 * Lists the calls a presenter makes on the payment-request screen. These cover showing and
 * validating fields, offering service suggestions, choosing a payment type through a callback,
 * showing loading state, and handing off to the confirmation step with all the collected values.
 */
package com.norrino.pros.payment.payforall.request

import com.norrino.pros.mvp.MvpView
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.model.PaymentReason

interface RequestNonHaPaymentView : MvpView {

    /**
     * Only the task oid and the payment reason may be null.
     */
    fun navigateToRequestPaymentConfirmation(
        name: String,
        taskDescription: String,
        taskOid: Long?,
        paymentAmount: Long,
        paymentNote: String,
        phone: List<String>,
        email: List<String>,
        isProfessionalsContactSelection: Boolean,
        analyticsFlow: AnalyticsFlow,
        paymentReason: PaymentReason?
    )

    fun showServiceSuggestions(options: List<RequestNonHaPaymentPresenter.ServiceSuggestionItem>)
    fun showAmountError(isVisible: Boolean)
    fun hideServiceSuggestion()
    fun setPaymentTypeButtonText(paymentTypeName: String)
    /**
     * The choice is delivered through onSelect as a PaymentReason and a String rather than as a
     * return value.
     */
    fun showSelectPaymentTypeDialog(onSelect: (PaymentReason, String) -> Unit)
    fun showPhone(phone: String, selection: Int)
    fun showPhoneNumberError(position: Int?)
    fun showLoading()
    fun hideLoading()
    fun setSubHeader(message: String)
    /**
     * All four flags default to false, so a caller names only the fields it sets to true.
     */
    fun showFields(name: Boolean = false, phone: Boolean = false, email: Boolean = false, service: Boolean = false)
    fun showAmount(amount: String)
    fun setNextButtonEnabled(isEnabled: Boolean)
    fun showReason(paymentReason: PaymentReason?)
    fun informContactNotValid(callback: () -> Unit)
    fun finish()
    fun showEmailError(isVisible: Boolean)
}
