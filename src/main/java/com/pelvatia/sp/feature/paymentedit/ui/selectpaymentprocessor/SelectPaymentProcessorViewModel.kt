package com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor

import android.graphics.drawable.Drawable

/** Either the processor list or the business tools ad shows; the chosen processor is outlined and checked. */
data class SelectPaymentProcessorViewModel(
    val selectProcessorVisibility: Int,
    val bmtAdVisibility: Int,
    val angiPayContentBg: Drawable?,
    val angiPayCheckedVisibility: Int
)
