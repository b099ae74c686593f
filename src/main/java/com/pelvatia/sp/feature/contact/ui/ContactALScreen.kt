/*
 * Registers the contact screen in the flow. It builds ContactALView and reports through
 * ContactALScreenAnalytics, cast unchecked to ScreenAnalytics<Any>.
 */
package com.pelvatia.sp.feature.contact.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ContactALScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = ContactALScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ContactALView(context, attrs)
}
