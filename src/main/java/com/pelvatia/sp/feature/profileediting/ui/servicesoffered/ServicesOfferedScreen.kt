/*
 * Creates the services-offered screen for the flow framework, supplying its view and its analytics
 * object, which is cast so it accepts any state type.
 */
package com.pelvatia.sp.feature.profileediting.ui.servicesoffered

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ServicesOfferedScreen : Screen() {

    @Suppress("UNCHECKED_CAST")
    override val analytics: ScreenAnalytics<Any> = ServicesOfferedScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ServicesOfferedView(context, attrs)
}
