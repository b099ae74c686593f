package com.pelvatia.sp.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.flow.Transition

/** The first screen for a signed-in user, and the first tab of the bottom bar. */
object HomeScreen : Screen() {

    override val isRootScreen: Boolean = true
    override val transition: Transition = Transition.FADE

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = HomeView(context, attrs)

    @Suppress("UNCHECKED_CAST")
    override val analytics = HomeScreenAnalytics as ScreenAnalytics<Any>
}
