/*
 * Defines the remove-associate-access screen for the flow framework. It pairs the screen's
 * analytics with a north-south transition and builds a new RemoveAssociateAccessView each time
 * view is called.
 */
package com.pelvatia.sp.feature.manageassociates.ui.remove.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.flow.Transition

object RemoveAssociateAccessScreen : Screen() {

    /**
     * The unchecked cast widens AppState-typed analytics to the ScreenAnalytics<Any> that the
     * override expects.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = RemoveAssociateAccessScreenAnalytics as ScreenAnalytics<Any>
    override val transition = Transition.NORTH_SOUTH

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup =
        RemoveAssociateAccessView(context, attrs)
}
