/*
 * Holds what ContactMetricsView.render shows; the defaults give zero shares and hole radius, which
 * render draws as the placeholder ring.
 */
package com.pelvatia.sp.ui.misc.contactmetrics

import android.view.View
import androidx.annotation.StringRes

data class ContactMetricsViewModel(
    @StringRes
    val titleRes: Int? = null,
    val titleVisibility: Int = View.VISIBLE,
    val category: String? = null,
    val categoryVisibility: Int = View.VISIBLE,
    val holeRadius: Float = 0f,
    val totalCount: Int = 0,
    val callsPercentage: Float = 0f,
    val quotesPercentage: Float = 0f,
    val dealsPercentage: Float = 0f
)
