/*
 * Registers the second create-account form as a flow screen. It builds CreateAccountView and
 * reports through CreateAccountScreenAnalytics, unchecked-cast to ScreenAnalytics<Any> for the
 * override.
 */
package com.pelvatia.sp.feature.registration.ui.createaccount.v2

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object CreateAccountScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = CreateAccountScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = CreateAccountView(context, attrs)
}
