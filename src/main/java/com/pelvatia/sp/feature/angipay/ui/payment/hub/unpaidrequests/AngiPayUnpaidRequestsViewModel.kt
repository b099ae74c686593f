/*
 * Holds what the unpaid-requests view renders: the requests, the list state, and the error and
 * inline-loading flags, compared field by field as a data class.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequests

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.feature.angipay.data.PaymentDetails

data class AngiPayUnpaidRequestsViewModel(
    val unpaidRequests: List<PaymentDetails>,
    val unpaidRequestsRecyclerViewState: RecyclerViewState,
    val showError: Boolean,
    val showInlineLoading: Boolean
)
