/*
 * Singleton screen that builds a ShowcasesView, uses the east-west transition and reports via
 * ShowcasesScreenAnalytics.
 */
package com.pelvatia.sp.ui.showcase.list

import android.content.Context
import android.util.AttributeSet
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.flow.Transition

object ShowcasesScreen : Screen() {
    /**
     * Unchecked cast to ScreenAnalytics<Any>; generics are erased, so no runtime type check
     * happens.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics: ScreenAnalytics<Any> = ShowcasesScreenAnalytics as ScreenAnalytics<Any>
    override val transition = Transition.EAST_WEST

    override fun view(context: Context, attrs: AttributeSet?) = ShowcasesView(context, attrs)
}
