/*
 * Holds the success view's texts, plus three Int visibility values for the bank-account reminder
 * and the two buttons.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.request.success

data class AngiPaymentRequestSuccessViewModel(
    val paymentRequestSent: String,
    val addBankAccountVisibility: Int,
    val addBankAccountReminder: String,
    val angiPayButtonVisibility: Int,
    val doneButtonVisibility: Int
)
