/*
 * Registers the ANGIPay opt-out page as a flow screen that builds AngiPayOptOutView and reports
 * through AngiPayOptOutScreenAnalytics.
 */
package com.pelvatia.sp.feature.paymentedit.ui.angipayoptout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object AngiPayOptOutScreen : Screen() {
    /**
     * The analytics object is cast to the untyped ScreenAnalytics that the base Screen declares.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = AngiPayOptOutScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AngiPayOptOutView(context, attrs)
}
