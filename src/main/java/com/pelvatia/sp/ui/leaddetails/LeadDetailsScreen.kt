/*
 * Describes the lead details screen: its analytics, and a factory that builds a LeadDetailsView
 * for each view request.
 */
package com.pelvatia.sp.ui.leaddetails

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object LeadDetailsScreen : Screen() {
    /**
     * LeadDetailsScreenAnalytics is cast unchecked to ScreenAnalytics<Any> to match the type the
     * Screen base declares.
     */
    override val analytics: ScreenAnalytics<Any> = LeadDetailsScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = LeadDetailsView(context, attrs)
}
