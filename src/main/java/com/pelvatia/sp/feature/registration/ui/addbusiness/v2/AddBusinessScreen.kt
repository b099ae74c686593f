/*
 * Defines the v2 add-business screen. Its view is an AddBusinessView, and
 * AddBusinessScreenAnalytics serves as its analytics, cast to ScreenAnalytics<Any>.
 */
package com.pelvatia.sp.feature.registration.ui.addbusiness.v2

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object AddBusinessScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = AddBusinessScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AddBusinessView(context, attrs)
}
