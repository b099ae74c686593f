/*
 * Holds the header text, description text and Int progress-bar visibility for the
 * processor-confirm dialog.
 */
package com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.dialog

data class SelectProcessorConfirmViewModel(
    val processorConfirmHeader: String,
    val processorConfirmDescription: String,
    val progressBarVisibility: Int
)
