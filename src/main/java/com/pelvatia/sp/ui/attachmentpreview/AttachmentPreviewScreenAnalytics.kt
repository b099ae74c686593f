/*
 * Reports the attachment preview screen to analytics whenever it loads, sending a screen event
 * named AttachmentPreview that also carries that name as a property.
 */
package com.pelvatia.sp.ui.attachmentpreview

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.data.redux.AppState

object AttachmentPreviewScreenAnalytics: ScreenAnalytics<AppState> {
    private const val PROP_SCREEN_NAME = "name"
    private const val SCREEN_NAME = "AttachmentPreview"

    /**
     * Both states are ignored, so every load sends the same event.
     */
    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties { putValue(PROP_SCREEN_NAME, SCREEN_NAME) }
        }
    }
}
