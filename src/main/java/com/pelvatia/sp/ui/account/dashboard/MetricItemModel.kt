/*
 * A metric row holding a string resource label, a displayed value and a grade flag.
 */
package com.pelvatia.sp.ui.account.dashboard

import androidx.annotation.StringRes

data class MetricItemModel(
    @StringRes val labelRes: Int,
    val value: CharSequence,
    val isGrade: Boolean = false
)
