/*
 * Holds the pay feature's client state as one immutable tree: ANGIPayScreenState nests a slice for
 * each screen and dialog. Every field has a default, so ANGIPayScreenState() is a complete
 * starting value. All types are data classes with val fields, so a change means copying the slice
 * and then its parent, and slices compare by value. Each list screen keeps its rows next to a
 * RecyclerViewState built from that screen's Screen object and a view id.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.angipay.data.GetPaymentRequestDetailResult
import com.pelvatia.sp.feature.angipay.data.PaymentDetails
import com.pelvatia.sp.feature.angipay.data.PaymentSummaryDetail
import com.pelvatia.sp.feature.angipay.ui.payment.hub.ANGIPayActivityHubScreen
import com.pelvatia.sp.feature.angipay.ui.payment.hub.paymentdetails.AngiPayPaymentDetailsScreen
import com.pelvatia.sp.feature.angipay.ui.payment.hub.payments.AngiPayPaymentsScreen
import com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequests.AngiPayUnpaidRequestsScreen
import com.pelvatia.sp.feature.collectpayment.selectrecipient.RecipientLead

/**
 * hasInterchangeFeeAccepted starts true, so the interchange-fee dialog stays closed until a fetched
 * status says the fee was not accepted.
 */
data class ANGIPayScreenState(
    val hasInterchangeFeeAccepted: Boolean = true,
    val angiPayApplyInvoiceConfirmState: ANGIPayApplyInvoiceConfirmDialogState = ANGIPayApplyInvoiceConfirmDialogState(),
    val angiPaySelectInvoiceState: ANGIPaySelectInvoiceScreenState = ANGIPaySelectInvoiceScreenState(),
    val angiPayRequestPaymentState: ANGIPayRequestPaymentScreenState = ANGIPayRequestPaymentScreenState(),
    val angiPayActivityHubScreenState: ANGIPayActivityHubScreenState = ANGIPayActivityHubScreenState(),
    val angiPayPaymentsScreenState: AngiPayPaymentsScreenState = AngiPayPaymentsScreenState(),
    val angiPayPaymentDetailsScreenState: AngiPayPaymentDetailsScreenState = AngiPayPaymentDetailsScreenState(),
    val angiPayUnpaidRequestsScreenState: AngiPayUnpaidRequestsScreenState = AngiPayUnpaidRequestsScreenState(),
    val angiPayUnpaidRequestDetailsScreenState: AngiPayUnpaidRequestDetailsScreenState = AngiPayUnpaidRequestDetailsScreenState()
)

/** The recipient the payment request is for. */
data class ANGIPayApplyInvoiceConfirmDialogState(
    val recipient: RecipientLead? = null
)

/**
 * Loading, error and the invoice list are three separate fields, so any mix of them can be
 * represented. The matching view model exposes progress, content and error visibilities beside the
 * list, and the screen's retry button dispatches loadInvoices.
 */
data class ANGIPaySelectInvoiceScreenState(
    val invoicesSelectLoading: Boolean = false,
    val invoicesSelectError: Boolean = false,
    val invoicesSelect: List<Invoice> = emptyList()
)

/**
 * Amounts are in cents. recentPayments and unpaidRequests hold the summary's full lists; the hub
 * shows the first three of each.
 */
data class ANGIPayActivityHubScreenState(
    val hubScreenLoading: Boolean = false,
    val hubScreenError: Boolean = false,
    val showPaymentProcessorScreen: Boolean = false,
    val mainProgressBar: Boolean = false,
    val showToolbarBackIcon: Boolean = true,
    val totalAmount: Long = 0L,
    val totalRequests: Long = 0L,
    val totalPayments: Long = 0L,
    val totalUnclaimed: Long = 0L,
    val recentPayments: List<PaymentSummaryDetail> = emptyList(),
    val unpaidRequests: List<PaymentSummaryDetail> = emptyList(),
    val recentPaymentsRecyclerViewState: RecyclerViewState =
        RecyclerViewState(ANGIPayActivityHubScreen, R.id.angi_pay_activity_hub_recent_payments_card),
    val unpaidRequestsRecyclerViewState: RecyclerViewState =
        RecyclerViewState(ANGIPayActivityHubScreen, R.id.angi_pay_activity_hub_unpaid_requests_card)
)

/** pageNum is the last page loaded, 0 being the first. */
data class AngiPayPaymentsScreenState(
    val payments: List<PaymentDetails> = emptyList(),
    val paymentsRecyclerViewState: RecyclerViewState = RecyclerViewState(AngiPayPaymentsScreen, R.id.angi_pay_payments_rv),
    val pageNum: Long = 0L,
    val isLoading: Boolean = false,
    val isError: Boolean = false
)

/**
 * paymentRequestDetailResult stays null until a result is stored. ToAngiPayPaymentDetailsScreen
 * always carries a non-null result, since its property type is not nullable.
 * statusChangesRecyclerViewState goes with the status-change list that the details view model
 * carries.
 */
data class AngiPayPaymentDetailsScreenState(
    val paymentRequestDetailResult: GetPaymentRequestDetailResult? = null,
    val statusChangesRecyclerViewState: RecyclerViewState =
        RecyclerViewState(AngiPayPaymentDetailsScreen, R.id.angi_pay_payment_details_status_change_rv)
)

/**
 * Mirrors AngiPayPaymentsScreenState field for field, but for unpaid requests. The unpaid list's
 * retry and scroll-to-end handlers both dispatch loadMoreUnpaidRequests.
 */
data class AngiPayUnpaidRequestsScreenState(
    val unpaidRequests: List<PaymentDetails> = emptyList(),
    val unpaidRequestsRecyclerViewState: RecyclerViewState =
        RecyclerViewState(AngiPayUnpaidRequestsScreen, R.id.angi_pay_unpaid_requests_rv),
    val pageNum: Long = 0L,
    val isLoading: Boolean = false,
    val isError: Boolean = false
)

/**
 * Uses the same detail result type as the payment details slice but has no list state. This
 * matches its view model, which has no status-change list.
 */
data class AngiPayUnpaidRequestDetailsScreenState(
    val paymentRequestDetailResult: GetPaymentRequestDetailResult? = null
)
