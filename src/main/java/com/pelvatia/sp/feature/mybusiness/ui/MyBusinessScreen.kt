/*
 * Registers the my-business tab with the flow framework as a root screen that fades in. Its
 * analytics object is cast unchecked to ScreenAnalytics<Any>, and MyBusinessView is built as its
 * content.
 */
package com.pelvatia.sp.feature.mybusiness.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.flow.Transition

object MyBusinessScreen : Screen() {
    override val isRootScreen: Boolean = true
    override val transition: Transition = Transition.FADE

    @Suppress("UNCHECKED_CAST")
    override val analytics = MyBusinessScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = MyBusinessView(context, attrs)
}
