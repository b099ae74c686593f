package com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.paymenttypeedit

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** One payment type row: its clickable container, its label and its check icon. */
data class PaymentTypeOptionUi(
    val container: View,
    val text: TextView,
    val icon: ImageView
)
