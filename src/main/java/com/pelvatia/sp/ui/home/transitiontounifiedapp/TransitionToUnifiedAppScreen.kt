/*
 * Registers the transition-to-unified-app screen with the navigation flow. Its view is a
 * TransitionToUnifiedAppView, and its analytics object is cast to ScreenAnalytics<Any> for the
 * override.
 */
package com.pelvatia.sp.ui.home.transitiontounifiedapp

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object TransitionToUnifiedAppScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = TransitionToUnifiedAppScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = TransitionToUnifiedAppView(context, attrs)
}
