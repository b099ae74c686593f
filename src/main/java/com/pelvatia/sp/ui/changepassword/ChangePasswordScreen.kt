/*
 * Registers the change-password screen as a flow Screen that builds ChangePasswordView and reports
 * through ChangePasswordScreenAnalytics.
 */
package com.pelvatia.sp.ui.changepassword

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ChangePasswordScreen : Screen() {
    /**
     * The unchecked cast lets the typed analytics object fill Screen's ScreenAnalytics<Any> slot.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = ChangePasswordScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ChangePasswordView(context, attrs)
}
