/*
 * Registers the FAQ screen with the navigation flow. FaqView is its view, and FaqScreenAnalytics
 * is cast to ScreenAnalytics<Any> to fill the analytics override.
 */
package com.pelvatia.sp.ui.faq

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object FaqScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = FaqScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = FaqView(context, attrs)
}
