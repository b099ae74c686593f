/*
 * Registers the review-request source screen with the flow framework: its analytics object and a
 * new RaRSourceView built on each view call.
 */
package com.pelvatia.sp.ui.requestareview.source

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object RaRSourceScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = RaRSourceScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = RaRSourceView(context, attrs)
}
