/*
 * Registers the customer-selection screen with the flow. The screen builds SelectCustomerView and
 * reports through SelectCustomerScreenAnalytics.
 */
package com.pelvatia.sp.feature.collectpayment.selectcustomer

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object SelectCustomerScreen : Screen() {
    /**
     * The cast is unchecked so that the analytics object fits the ScreenAnalytics<Any> type of the
     * override.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = SelectCustomerScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = SelectCustomerView(context, attrs)
}
