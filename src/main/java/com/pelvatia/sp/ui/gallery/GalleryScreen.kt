/*
 * Registers the gallery screen with the navigation flow, building a GalleryView and casting
 * GalleryScreenAnalytics to the generic ScreenAnalytics<Any> for the override.
 */
package com.pelvatia.sp.ui.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object GalleryScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = GalleryScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = GalleryView(context, attrs)
}
