/*
 * Registers the reviews list as a root screen entered with a fade transition, with its analytics
 * and a new ReviewsView per view call.
 */
package com.pelvatia.sp.ui.reviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.flow.Transition

object ReviewsScreen : Screen() {
    override val isRootScreen: Boolean = true
    override val transition: Transition = Transition.FADE

    /**
     * Unchecked cast to the Any-typed analytics of Screen.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = ReviewsScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ReviewsView(context, attrs)
}
