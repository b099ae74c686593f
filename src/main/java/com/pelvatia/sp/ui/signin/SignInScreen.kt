/*
 * Registers the sign-in screen: SignInScreenAnalytics and a new SignInView per view call.
 */
package com.pelvatia.sp.ui.signin

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object SignInScreen : Screen() {
    /**
     * Unchecked cast to the Any-typed analytics Screen declares.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = SignInScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = SignInView(context, attrs)
}
