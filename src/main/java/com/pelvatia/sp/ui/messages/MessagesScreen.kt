/*
 * Registers the conversation list screen with the flow framework and builds a MessagesView. Its
 * analytics object is cast unchecked to ScreenAnalytics<Any>.
 */
package com.pelvatia.sp.ui.messages

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object MessagesScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = MessagesScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = MessagesView(context, attrs)
}
