/*
 * Unpaid request details in display form, like the payment details model but with no status-change
 * list. Here only paymentType may be null.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequestdetails

data class AngiPayUnpaidRequestDetailsViewModel(
    val requestAmount: String,
    val category: String,
    val paymentType: String?,
    val paymentNote: String,
    val customerContainerVisibility: Int,
    val name: String,
    val email: String,
    val phoneNumber: String,
    val invoiceContainerVisibility: Int,
    val invoiceDate: String,
    val invoiceNumber: String,
    val invoiceBalance: String,
    val invoiceStatus: String,
    val status: String
)
