/*
 * Registers the service area map screen with its analytics and a new ServiceAreaMgmtMapView for
 * each view call.
 */
package com.pelvatia.sp.ui.serviceareamgmt.serviceareamap

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ServiceAreaMgmtMapScreen : Screen() {
    /**
     * The cast to Any-typed analytics is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = ServiceAreaMgmtMapScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ServiceAreaMgmtMapView(context, attrs)
}
