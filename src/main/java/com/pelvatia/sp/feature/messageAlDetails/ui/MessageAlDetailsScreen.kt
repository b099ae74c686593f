/*
 * Registers the message details screen, building its view as a MessageAlDetailsView and casting
 * its analytics object to ScreenAnalytics<Any>, an unchecked cast the annotation suppresses.
 */
package com.pelvatia.sp.feature.messageAlDetails.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object MessageAlDetailsScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = MessageAlDetailsScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = MessageAlDetailsView(context, attrs)
}
