/*
 * Defines the unpaid requests list screen: it builds AngiPayUnpaidRequestsView from the context
 * only. It reports through AngiPayUnpaidRequestsScreenAnalytics, cast to ScreenAnalytics<Any>.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequests

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object AngiPayUnpaidRequestsScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = AngiPayUnpaidRequestsScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AngiPayUnpaidRequestsView(context)
}
