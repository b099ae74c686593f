/*
 * Registers the push notification settings screen, whose view is a PushSettingsView, and
 * ToPushSettingsScreen navigates to it. The screen's analytics object is cast to
 * ScreenAnalytics<Any> so it can fill the Screen property.
 */
package com.pelvatia.sp.ui.pushsettings

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.navigation.NavigateTo

object PushSettingsScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = PushSettingsScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = PushSettingsView(context, attrs)
}

/** Opens the push notification settings. */
object ToPushSettingsScreen : NavigateTo(PushSettingsScreen)
