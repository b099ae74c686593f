/*
 * Declares the flow Screen for rotating. It pairs PhotoEditHubRotateAnalytics with a
 * PhotoEditHubRotateView built from the context and attributes.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Rotate

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object PhotoEditHubRotateScreen : Screen() {
    /**
     * The unchecked cast fits the rotate analytics into the Any-typed slot.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = PhotoEditHubRotateAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = PhotoEditHubRotateView(context, attrs)
}
