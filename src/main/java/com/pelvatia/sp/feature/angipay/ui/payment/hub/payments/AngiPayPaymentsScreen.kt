/*
 * Defines the payments list screen: it builds AngiPayPaymentsView from the context only. It
 * reports through AngiPayPaymentsScreenAnalytics, cast to ScreenAnalytics<Any>.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.payments

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object AngiPayPaymentsScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = AngiPayPaymentsScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AngiPayPaymentsView(context)
}
