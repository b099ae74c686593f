/*
 * Registers the pay request form as a flow screen, with its analytics object and the view it
 * builds.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.request

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ANGIPayRequestPaymentScreen : Screen() {
    /**
     * The cast widens the analytics' state type to Any to fit Screen and is not checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = ANGIPayRequestPaymentScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ANGIPayRequestPaymentView(context, attrs)
}
