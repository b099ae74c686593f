/*
 * Converts raw contact counts into rounded percentage shares and display settings for
 * ContactMetricsView.
 */
package com.pelvatia.sp.ui.misc.contactmetrics

import androidx.annotation.StringRes
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import kotlin.math.roundToInt

fun toContactMetricsViewModel(
    @StringRes
    titleRes: Int? = null,
    category: String? = null,
    thinDonut: Boolean = true,
    callsCount: Int,
    estimatedCalls: Int,
    quotesRequestedCount: Int,
    claimedDealsCount: Int,
    aggregatedContactCount: Int
): ContactMetricsViewModel {
    // Estimated calls count toward the calls share; the displayed total comes from
    // aggregatedContactCount instead.
    val total = callsCount + quotesRequestedCount + claimedDealsCount + estimatedCalls
    // A total of zero or less returns the default model, which avoids division by zero.
    return if (total > 0) {
        val callsPercentage: Double = (((callsCount + estimatedCalls) / total.toDouble()) * 100f)
        val quotesPercentage: Double = ((quotesRequestedCount / total.toDouble()) * 100f)
        // Deals take the remainder: counts 2, 1, 3, 4 give shares 30, 30, 40. Rounding each share
        // separately can make the sum 99, as three thirds each round to 33.
        val dealsPercentage = 100 - callsPercentage - quotesPercentage
        val holeRadius = if (thinDonut) 75f else 60f

        ContactMetricsViewModel(
            titleRes = titleRes,
            titleVisibility = visibleIfTrue(titleRes != null, true),
            category = category,
            categoryVisibility = visibleIfTrue(category != null, true),
            holeRadius = holeRadius,
            totalCount = aggregatedContactCount,
            callsPercentage = callsPercentage.roundToInt().toFloat(),
            quotesPercentage = quotesPercentage.roundToInt().toFloat(),
            dealsPercentage = dealsPercentage.roundToInt().toFloat()
        )
    } else {
        ContactMetricsViewModel()
    }
}
