/*
 * Declares the flow Screen for cropping. It pairs PhotoEditHubCropAnalytics with a
 * PhotoEditHubCropView that is built from the given context and attributes.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Crop

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object PhotoEditHubCropScreen : Screen() {
    /**
     * The unchecked cast fits the crop analytics into the Any-typed slot.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = PhotoEditHubCropAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = PhotoEditHubCropView(context, attrs)
}
