/*
 * Defines the unpaid request details screen: it builds AngiPayUnpaidRequestDetailsView with the
 * given attrs. It reports through AngiPayUnpaidRequestDetailsScreenAnalytics, cast to
 * ScreenAnalytics<Any>.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequestdetails

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object AngiPayUnpaidRequestDetailsScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = AngiPayUnpaidRequestDetailsScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AngiPayUnpaidRequestDetailsView(context, attrs)
}
