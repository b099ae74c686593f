/*
 * One hub summary row in display form; only name and date may be null.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.adapter

data class PaymentSummaryDetailViewModel(
    val name: String?,
    val date: String?,
    val status: String,
    val amount: String,
    val amountColor: Int,
    val invoiceVisibility: Int
)
