package com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.paymenttypeedit

/** paymentTypeSelection is the label of the chosen payment type. */
data class ANGIPayPaymentTypeEditDialogViewModel(val paymentTypeSelection: String)
