/*
 * Sends the analytics for the add-photo warning dialog: a screen view when it appears and a tap
 * event when the user continues. Both read the current app state to attach user properties.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.AddPhotoDialog

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object PhotoEditAddPhotoDialogAnalytics : ScreenAnalytics<AppState> {
    /**
     * No load-time event; the screen view is sent by onDialogShown instead.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {}

    // region event:tap
    fun onContinueTapped(analytics: ALAnalytics, state: AppState) {
        // The item label matches screenName below, so the tap and the view share one name.
        val item = "photo upload - photo not saved modal"
        analytics.sendItemTappedEvent(state, "view take photo or view library screen", item)
    }
    // endregion

    // region screen:view
    private const val screenName = "photo upload - photo not saved modal"

    fun onDialogShown(analytics: ALAnalytics, state: AppState) {
        analytics.sendScreen {
            name { screenName }
            properties {
                putValue("name", screenName)
                putUserAndSPIDProps(state)
            }
        }
    }
    // endregion
}
