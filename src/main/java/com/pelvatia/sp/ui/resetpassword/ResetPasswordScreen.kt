/*
 * Registers the reset-password screen: ResetPasswordScreenAnalytics as its analytics and a new
 * ResetPasswordView per view call.
 */
package com.pelvatia.sp.ui.resetpassword

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ResetPasswordScreen : Screen() {
    /**
     * Unchecked cast to the Any-typed analytics the Screen base declares.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = ResetPasswordScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ResetPasswordView(context, attrs)
}
