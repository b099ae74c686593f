/*
 * Registers the bank account numbers form as a flow screen that builds AddBankAccountView and
 * reports through AddBankAccountScreenAnalytics.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.number.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object AddBankAccountScreen : Screen() {
    /**
     * The analytics object is cast to the untyped ScreenAnalytics that the base Screen declares.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = AddBankAccountScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AddBankAccountView(context, attrs)
}
