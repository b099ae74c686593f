/*
 * Registers the first create-account form as a flow screen. It builds CreateAccountViewV1 and
 * reports through CreateAccountScreenAnalyticsV1, unchecked-cast to ScreenAnalytics<Any> for the
 * override.
 */
package com.pelvatia.sp.feature.registration.ui.createaccount.v1

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object CreateAccountScreenV1 : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = CreateAccountScreenAnalyticsV1 as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = CreateAccountViewV1(context, attrs)
}
