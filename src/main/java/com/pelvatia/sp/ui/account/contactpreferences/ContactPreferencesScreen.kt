/*
 * Registers the contact preferences screen as a flow Screen that builds ContactPreferencesView and
 * reports through ContactPreferencesScreenAnalytics.
 */
package com.pelvatia.sp.ui.account.contactpreferences

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ContactPreferencesScreen : Screen() {
    /**
     * The unchecked cast lets the typed analytics object fill Screen's ScreenAnalytics<Any> slot.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = ContactPreferencesScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ContactPreferencesView(context, attrs)
}
