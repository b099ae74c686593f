/*
 * Registers the hours-of-operation screen with the navigation flow, building HoursOfOperationView
 * and casting HoursOfOperationScreenAnalytics to ScreenAnalytics<Any> for the analytics override.
 */
package com.pelvatia.sp.ui.hours

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object HoursOfOperationScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = HoursOfOperationScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = HoursOfOperationView(context, attrs)
}
