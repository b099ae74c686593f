/*
 * Registers the registration error view as a flow screen that reports through
 * RegistrationErrorScreenAnalytics, unchecked-cast to ScreenAnalytics<Any> so it fits the
 * override.
 */
package com.pelvatia.sp.feature.registration.ui.genericerror

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object RegistrationErrorScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = RegistrationErrorScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = RegistrationErrorView(context, attrs)
}
