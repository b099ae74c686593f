/*
 * Registers the delinquent-payment screen as a flow Screen that builds DelinquentPaymentView and
 * reports through DelinquentPaymentScreenAnalytics.
 */
package com.pelvatia.sp.ui.delinquency.ui.screen

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object DelinquentPaymentScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = DelinquentPaymentScreenAnalytics as ScreenAnalytics<Any>

    /**
     * The view is built from the context only; attrs is not passed on.
     */
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = DelinquentPaymentView(context)
}
