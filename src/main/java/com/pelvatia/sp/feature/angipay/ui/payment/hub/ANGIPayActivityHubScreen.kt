/*
 * Defines the hub screen: it builds ANGIPayActivityHubView from the context only. It reports
 * through ANGIPayActivityHubScreenAnalytics, cast to ScreenAnalytics<Any> to match Screen's
 * analytics type.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ANGIPayActivityHubScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = ANGIPayActivityHubScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ANGIPayActivityHubView(context)
}
