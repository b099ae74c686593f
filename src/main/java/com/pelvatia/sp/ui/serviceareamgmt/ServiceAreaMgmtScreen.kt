/*
 * Registers the service area screen with its analytics and a new ServiceAreaMgmtView per view
 * call.
 */
package com.pelvatia.sp.ui.serviceareamgmt

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ServiceAreaMgmtScreen : Screen() {
    /**
     * The cast to ScreenAnalytics<Any> cannot be checked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = ServiceAreaMgmtScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ServiceAreaMgmtView(context, attrs)
}
