/*
 * Defines the v1 add-business screen. Its view is an AddBusinessViewV1, and
 * AddBusinessScreenAnalyticsV1 serves as its analytics, cast to ScreenAnalytics<Any>.
 */
package com.pelvatia.sp.feature.registration.ui.addbusiness.v1

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object AddBusinessScreenV1 : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = AddBusinessScreenAnalyticsV1 as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AddBusinessViewV1(context, attrs)
}
