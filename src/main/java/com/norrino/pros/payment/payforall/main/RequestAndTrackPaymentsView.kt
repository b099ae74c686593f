/*
 * Declares the contract for the request-and-track payments screen: a presenter drives it through
 * show, hide, inform and navigate calls, and user choices come back only through the callbacks it
 * hands in, such as onTabSelected, onRetry, onEdit and onDismiss. It also takes on
 * bottom-navigation and payment-method bottom-sheet view behaviour. The track page and the request
 * page each have their own loading, error and content calls, so each page's state is set
 * independently.
 */
package com.norrino.pros.payment.payforall.main

import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.data.SpLead
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.PaymentMethodBottomSheet
import com.norrino.pros.payment.model.HAPayForAllPaymentHistory
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.payment.payforall.PaymentListItem

interface RequestAndTrackPaymentsView : BottomNavView, PaymentMethodBottomSheet.PaymentMethodBottomSheetView {

    fun enablePayForAllFeature(isEnabled: Boolean)
    fun confirmEditRequestedPayment(onEdit: () -> Unit, onDismiss: () -> Unit)
    /**
     * startPage is given apart from pages, and onTabSelected is the only way the view reports
     * which Page was chosen.
     */
    fun setUpPages(
        pages: List<RequestAndTrackPaymentsPresenter.Page>,
        startPage: RequestAndTrackPaymentsPresenter.Page,
        isInSearchFreeTestGroup: Boolean,
        shouldBlockHAPayForAll: Boolean,
        onTabSelected: (RequestAndTrackPaymentsPresenter.Page) -> Unit,
    )
    fun showNotApprovedMessage(isProActive: Boolean)
    fun showUnclaimedPaymentsSection(
        payments: Pair<List<HAPayForAllPaymentHistory.Payment>, Boolean>
    )
    fun showTrackPageEmpty()
    fun navigateToRequestPaymentForLead(lead: SpLead, analyticsFlow: AnalyticsFlow)
    fun navigateToEditRequestedPayment(lead: SpLead, editPayment: PaymentV3, analyticsFlow: AnalyticsFlow)
    fun importContact()
    fun showLoadingDialog()
    fun hideLoadingDialog()
    /**
     * The retry action is passed in rather than returned, so a retry runs the caller's own code
     * again.
     */
    fun informError(onRetry: () -> Unit)
    fun informErrorLoadingLead(onRetry: () -> Unit)
    fun informContactNotValid(onOk: () -> Unit)
    fun informContactError()

    fun hideLoading()
    fun hideRequestPageLoading()
    fun hideTrackPageAddBank()
    fun showLoading()
    /**
     * paymentUUID may be null, and cancelCallback defaults to null, so callers can leave it out.
     */
    fun showPaymentDeleteDialog(paymentUUID: String?, position: Int, cancelCallback: (() -> Unit)? = null)
    fun showPaymentDeleteFailedDialog(message: String? = null)
    fun deletePayment(position: Int)
    fun showPaymentFailedDialog(action: () -> Unit)
    fun showRequestPageItems(items: List<PaymentListItem>)
    fun showTrackPageAddBank()
    fun showRequestPageError()
    fun showTrackPageLoading()
    fun showRequestPageLoading()
    fun setRequestPaymentsListItems(listItems: List<PaymentListItem>)
    /**
     * Each payment list comes paired with a Boolean flag, the same shape
     * showUnclaimedPaymentsSection takes.
     */
    fun showTrackPageSummary(
        formattedTotal: String,
        requests: Pair<List<HAPayForAllPaymentHistory.Payment>, Boolean>,
        received: Pair<List<HAPayForAllPaymentHistory.Payment>, Boolean>,
        transferringBank: Pair<List<HAPayForAllPaymentHistory.Payment>, Boolean>,
        animateTotalWithArrow: Boolean
    )
    fun showTrackPageError()
    fun navigateToTrackPaymentsList(
        history: HAPayForAllPaymentHistory,
        displayType: TrackPaymentsListActivity.DisplayType)
    fun navigateToEnterDebitCard()
    fun navigateToEnterBankAccountActivity()
    /**
     * Both search navigations take the same two flags.
     */
    fun navigateToSearchActivity(hasPayments: Boolean, shouldBlockHAPayForAll: Boolean)
    fun navigateToCustomerSearchActivity(hasPayments: Boolean, shouldBlockHAPayForAll: Boolean)
    fun navigateToRequestNonHaPaymentByContact(
        name: String,
        phones: Set<String>,
        emails: Set<String>
    )
}
