/*
 * Registers the payment processor picker as a flow screen that builds SelectPaymentProcessorView
 * and reports through SelectPaymentProcessorScreenAnalytics.
 */
package com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object SelectPaymentProcessorScreen : Screen() {
    /**
     * The analytics object is cast to the untyped ScreenAnalytics that the base Screen declares.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = SelectPaymentProcessorScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = SelectPaymentProcessorView(context, attrs)
}
