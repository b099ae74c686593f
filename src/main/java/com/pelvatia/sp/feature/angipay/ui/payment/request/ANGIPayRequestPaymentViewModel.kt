/*
 * Holds one immutable snapshot of what the request-payment screen shows, grouped by section:
 * visibility values, input states, texts, colors, an invoice status resource id and button flags.
 * It has no logic of its own.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.request

import com.pelvatia.mobile.core.ui.edittext.EditTextState

/**
 * As a data class it gets field-wise equals and copy, so a new state is made by copying with only
 * the changed fields replaced, and two snapshots with equal fields compare equal.
 */
data class ANGIPayRequestPaymentViewModel(
    // view visibility
    val progressBarVisibility: Int,
    val contentVisibility: Int,
    // amount input
    val amountValue: String,
    val enterAmountInput: EditTextState,
    val enterAmountInputTextColor: Int,
    val enterAmountInputErrorText: String,
    val enterAmountInputErrorVisibility: Int,
    val enterAmountInputErrorAmountLimit: String,
    // category and payment type
    val categoryText: String,
    val paymentTypeText: String,
    // additional info
    val paymentNoteInput: EditTextState,
    val recipientName: String,
    val recipientEmail: String,
    val recipientPhone: String,
    val recipientAddress: String,
    // import invoice section
    val invoiceDropdownVisibility: Int,
    val invoiceCreateDate: String,
    val invoiceStatusDrawResId: Int,
    val invoiceStatusText: String,
    val invoiceStatusTextColor: Int,
    val invoiceNumber: String,
    val invoiceBalanceDue: String,
    val importInvoiceContainerVisibility: Int,
    // call to action
    val sendRequestBtnEnabled: Boolean,
    val mainProgressBarVisibility: Int
)
