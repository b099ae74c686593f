/*
 * Registers the COVID update screen as a flow Screen that builds CovidUpdateScreenView and reports
 * through CovidScreenAnalytics.
 */
package com.pelvatia.sp.ui.covidupdates

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object CovidUpdateScreen : Screen() {
    /**
     * The unchecked cast lets the typed analytics object fill Screen's ScreenAnalytics<Any> slot.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = CovidScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = CovidUpdateScreenView(context, attrs)
}
