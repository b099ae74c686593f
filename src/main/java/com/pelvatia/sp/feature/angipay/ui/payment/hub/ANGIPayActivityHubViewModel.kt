/*
 * Carries what the hub view binds, already in display form. Boolean flags from
 * ANGIPayActivityHubScreenState appear here as Int fields, mainProgressBar among them, and totals
 * appear as text. The two summary lists travel with their RecyclerViewState.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.feature.angipay.data.PaymentSummaryDetail

data class ANGIPayActivityHubViewModel(
    val contentVisibility: Int,
    val errorVisibility: Int,
    val mainProgressBar: Int,
    val totalAmountReceivedText: String,
    val unpaidRequestsCountText: String,
    val viewUnpaidRequestsSummaryButtonVisibility: Int,
    val recentPaymentsContainerVisibility: Int,
    val recentPayments: List<PaymentSummaryDetail>,
    val recentPaymentsRecyclerViewState: RecyclerViewState,
    val viewPaymentsButtonVisibility: Int,
    val unpaidRequestsCardVisibility: Int,
    val emptyUnpaidRequestsCardVisibility: Int,
    val unpaidRequests: List<PaymentSummaryDetail>,
    val unpaidRequestsRecyclerViewState: RecyclerViewState,
    val viewUnpaidRequestsButtonVisibility: Int,
    val settingsVisibility: Int,
    val toolbarBackVisibility: Int,
    val progressBarVisibility: Int
)
