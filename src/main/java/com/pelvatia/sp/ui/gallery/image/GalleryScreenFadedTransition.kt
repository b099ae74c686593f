/*
 * Declares a screen that builds a GalleryImageView from the given context and attributes, enters
 * with a fade transition, and reuses the gallery screen's analytics through an unchecked cast to
 * ScreenAnalytics<Any>.
 */
package com.pelvatia.sp.ui.gallery.image

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.flow.Transition
import com.pelvatia.sp.ui.gallery.GalleryScreenAnalytics

object GalleryScreenFadedTransition : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics: ScreenAnalytics<Any> = GalleryScreenAnalytics as ScreenAnalytics<Any>
    override val transition: Transition = Transition.FADE
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = GalleryImageView(context, attrs)
}
