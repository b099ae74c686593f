/*
 * Declares the business highlights screen with its analytics and the view it builds.
 */
package com.pelvatia.sp.feature.businesshighlights.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object BusinessHighlightsScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = BusinessHighlightsScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = BusinessHighlightsView(context, attrs)
}
