/*
 * Registers the city search list screen with its analytics and a view built on each view call.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ServiceAreaMgmtListScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = ServiceAreaMgmtListScreenAnalytics as ScreenAnalytics<Any>

    /**
     * Only the context is passed on; attrs is not handed to the view.
     */
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ServiceAreaMgmtListView(context)
}
