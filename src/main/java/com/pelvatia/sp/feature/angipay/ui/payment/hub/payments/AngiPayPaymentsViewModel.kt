/*
 * Immutable snapshot that AngiPayPaymentsView renders; data-class equality makes unchanged
 * snapshots compare equal.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.payments

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.feature.angipay.data.PaymentDetails

data class AngiPayPaymentsViewModel(
  val payments: List<PaymentDetails>,
  val paymentsRecyclerViewState: RecyclerViewState,
  val showError: Boolean,
  val showInlineLoading: Boolean
)
