/*
 * Registers the payment settings page as a flow screen that builds PaymentSettingsView and reports
 * through PaymentSettingsScreenAnalytics.
 */
package com.pelvatia.sp.feature.paymentedit.ui.paymentsettings

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object PaymentSettingsScreen : Screen() {
    /**
     * The analytics object is cast to the untyped ScreenAnalytics that the base Screen declares.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = PaymentSettingsScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = PaymentSettingsView(context)
}
