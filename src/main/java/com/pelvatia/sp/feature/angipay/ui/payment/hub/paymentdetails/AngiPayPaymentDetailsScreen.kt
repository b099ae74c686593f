/*
 * Defines the payment details screen: it builds AngiPayPaymentDetailsView with the given attrs. It
 * reports through AngiPayPaymentDetailsScreenAnalytics, cast to ScreenAnalytics<Any>.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.hub.paymentdetails

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object AngiPayPaymentDetailsScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = AngiPayPaymentDetailsScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AngiPayPaymentDetailsView(context, attrs)
}
