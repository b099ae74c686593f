/*
 * Registers the bank-account success page as a flow screen that builds AddBankAccountSuccessView
 * and reports through AddBankAccountSuccessScreenAnalytics.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.success

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object AddBankAccountSuccessScreen : Screen() {
    /**
     * The analytics object is cast to the untyped ScreenAnalytics that the base Screen declares.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = AddBankAccountSuccessScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AddBankAccountSuccessView(context, attrs)
}
