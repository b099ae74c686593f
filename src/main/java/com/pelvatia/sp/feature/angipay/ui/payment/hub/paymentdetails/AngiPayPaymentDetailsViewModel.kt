/*
 * Holds the payment details view's text and visibilities: the status changes with their list
 * state, the amount and status, and customer and invoice blocks. Each block is shown or hidden by
 * its own visibility Int. Only paymentType and paymentNote may be null.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.paymentdetails

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState

data class AngiPayPaymentDetailsViewModel(
    val statusChanges: List<StatusChange>,
    val paymentOverview: String,
    val paymentAmount: String,
    val paymentStatus: String,
    val category: String,
    val paymentType: String?,
    val paymentNote: String?,
    val customerContainerVisibility: Int,
    val name: String,
    val email: String,
    val phoneNumber: String,
    val invoiceContainerVisibility: Int,
    val invoiceDate: String,
    val invoiceNumber: String,
    val invoiceBalance: String,
    val invoiceStatus: String,
    val statusChangesRecyclerViewState: RecyclerViewState,
    val status: String
)

/** One step of a payment's progress, such as "Requested" on its date. */
data class StatusChange(val status: String, val date: String)
