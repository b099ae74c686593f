/*
 * Declares the flow Screen for the photo editor. It pairs PhotoEditHubScreenAnalytics with a
 * PhotoEditHubView built from the context and attributes.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object PhotoEditHubScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = PhotoEditHubScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = PhotoEditHubView(context, attrs)
}
