/*
 * One payment row in display form; no field is null.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.payments.adapter

data class PaymentViewModel(
    val name: String,
    val date: String,
    val status: String,
    val amount: String,
    val amountColor: Int
)
