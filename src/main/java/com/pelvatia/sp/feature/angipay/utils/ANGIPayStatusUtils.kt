package com.pelvatia.sp.feature.angipay.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.pelvatia.sp.R

/**
 * An invoice marked "Overdue" is shown in red, as on the invoice cards; every other status in gray.
 */
fun Context.updateStatusColor(status: String?): Int =
    ContextCompat.getColor(this, if (status == "Overdue") R.color.red_orange else R.color.gray)

fun Context.updateStatusContainerBgColor(status: String?): Drawable? =
    ContextCompat.getDrawable(
        this,
        if (status == "Overdue") R.drawable.box_rounded_bordered_red_13_5 else R.drawable.box_rounded_bordered_gray_13_5
    )

/**
 * The label of a payment type code as the request form offers it; an unknown code is shown as it is.
 */
fun String.toPaymentType(): String = when (this) {
    "TRIP_CHARGED" -> "Trip charge"
    "ESTIMATE_FEE" -> "Estimate fee"
    "DOWN_PAYMENT" -> "Down/initial payment"
    "PARTIAL_PAYMENT" -> "Partial payment"
    "FINAL_PAYMENT" -> "Final/total payment"
    "RECURRING_PAYMENT" -> "Recurring payment"
    "OTHER" -> "Other"
    else -> this
}
