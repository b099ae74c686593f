/*
 * Registers the image crop screen with the flow framework. It builds an ImageCropView and reports
 * through ImageCropScreenAnalytics, which is cast unchecked to ScreenAnalytics<Any>.
 */
package com.pelvatia.sp.ui.imagecrop

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ImageCropScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = ImageCropScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ImageCropView(context, attrs)
}
