package com.pelvatia.sp.feature.paymentedit.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.dialog.SelectProcessorConfirmDialog

/** Asks the SP to confirm processorToSelect as the primary payment processor. */
data class ToSelectProcessorConfirmDialog(val processorToSelect: String) : NavigateTo(SelectProcessorConfirmDialog)
