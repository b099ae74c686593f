/*
 * One unpaid request row, with an invoice field where a payment row has status.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequests.adapter

data class UnpaidRequestViewModel(
    val name: String,
    val date: String,
    val invoice: String,
    val amount: String,
    val amountColor: Int
)
