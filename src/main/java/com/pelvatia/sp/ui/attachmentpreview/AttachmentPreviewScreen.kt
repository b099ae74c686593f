/*
 * Registers the attachment preview as a flow Screen that builds AttachmentPreviewView and reports
 * through AttachmentPreviewScreenAnalytics.
 */
package com.pelvatia.sp.ui.attachmentpreview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object AttachmentPreviewScreen : Screen() {
    /**
     * The unchecked cast lets the typed analytics object fill Screen's ScreenAnalytics<Any> slot.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = AttachmentPreviewScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AttachmentPreviewView(context, attrs)
}
