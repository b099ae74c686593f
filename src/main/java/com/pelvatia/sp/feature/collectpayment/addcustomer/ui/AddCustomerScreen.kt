/*
 * Declares the add-customer screen, pairing its analytics object with the view it builds.
 */
package com.pelvatia.sp.feature.collectpayment.addcustomer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object AddCustomerScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = AddCustomerScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AddCustomerView(context, attrs)
}
