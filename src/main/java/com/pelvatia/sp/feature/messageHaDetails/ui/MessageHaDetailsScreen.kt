/*
 * Registers the message thread screen, building its view as a MessageHaDetailsView and casting its
 * analytics object to ScreenAnalytics<Any>, an unchecked cast the annotation suppresses.
 */
package com.pelvatia.sp.feature.messageHaDetails.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object MessageHaDetailsScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = MessageHaDetailsScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = MessageHaDetailsView(context, attrs)
}
