/*
 * Declares the success screen for adding an associate as a single shared object, linking it to its
 * analytics, a north–south transition and a factory that builds a fresh AddAssociateSuccessView on
 * each call.
 */
package com.pelvatia.sp.feature.manageassociates.ui.success.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.flow.Transition

object AddAssociateSuccessScreen : Screen() {

    /**
     * The analytics object is typed on AppState, so it is cast to the Any-typed form that Screen
     * declares.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics: ScreenAnalytics<Any> = AddAssociateSuccessScreenAnalytics as ScreenAnalytics<Any>
    override val transition = Transition.NORTH_SOUTH
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup {
        return AddAssociateSuccessView(context, attrs)
    }
}
