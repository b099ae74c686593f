/*
 * Registers the performance screen as a flow Screen that builds PerformanceView and reports
 * through PerformanceScreenAnalytics.
 */
package com.pelvatia.sp.ui.account.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object PerformanceScreen : Screen() {
    /**
     * The unchecked cast lets the typed analytics object fill Screen's ScreenAnalytics<Any> slot.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = PerformanceScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = PerformanceView(context, attrs)
}
