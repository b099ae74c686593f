/*
 * Registers the single-image screen with the navigation flow. Its view is a GalleryImageView, and
 * its analytics cast ImageScreenAnalytics to ScreenAnalytics<Any>.
 */
package com.pelvatia.sp.ui.gallery.image

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ImageScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = ImageScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = GalleryImageView(context, attrs)
}
