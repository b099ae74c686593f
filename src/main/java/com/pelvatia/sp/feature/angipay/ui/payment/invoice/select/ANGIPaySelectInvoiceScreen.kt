/*
 * Defines the invoice picker screen: it builds ANGIPaySelectInvoiceView with the given attrs. It
 * reports through ANGIPaySelectInvoiceScreenAnalytics, cast to ScreenAnalytics<Any>.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.invoice.select

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ANGIPaySelectInvoiceScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = ANGIPaySelectInvoiceScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ANGIPaySelectInvoiceView(context, attrs)
}
