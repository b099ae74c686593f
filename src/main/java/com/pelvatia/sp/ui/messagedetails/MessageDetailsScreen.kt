/*
 * Registers the message details screen: it supplies the analytics object, cast to `Any`, and
 * builds a `MessageDetailsView` from the given context and attributes.
 */
package com.pelvatia.sp.ui.messagedetails

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object MessageDetailsScreen : Screen() {

    override val analytics: ScreenAnalytics<Any> = MessageDetailsScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup {
        return MessageDetailsView(context, attrs)
    }
}
