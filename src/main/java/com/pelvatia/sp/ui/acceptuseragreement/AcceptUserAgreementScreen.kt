/*
 * Registers the user-agreement screen as a flow Screen that builds AcceptUserAgreementView and
 * reports through AcceptUserAgreementScreenAnalytics.
 */
package com.pelvatia.sp.ui.acceptuseragreement

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object AcceptUserAgreementScreen : Screen() {
    /**
     * The unchecked cast lets the screen's typed analytics object stand where Screen expects
     * ScreenAnalytics<Any>.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = AcceptUserAgreementScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AcceptUserAgreementView(context, attrs)
}
