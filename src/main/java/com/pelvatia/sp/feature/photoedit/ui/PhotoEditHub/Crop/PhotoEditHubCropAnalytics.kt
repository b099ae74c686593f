/*
 * Reports analytics for the crop-photo screen. onLoad sends a screen view carrying the screen name
 * and the user and SPID properties from the current state. Each tap method sends an item-tapped
 * event with its own label, tagged with the same screen name.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub.Crop

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object PhotoEditHubCropAnalytics : ScreenAnalytics<AppState> {
    private const val screenName = "photo upload - crop photo"

    /**
     * Only currentState supplies properties; prevState is ignored, so every load sends the same
     * kind of screen event.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { screenName }
            properties {
                putValue("name", screenName)
                putUserAndSPIDProps(currentState)
            }
        }
    }

    fun onDoneTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "submit photo edits", screenName)
    }

    /**
     * The ratio text goes into the label as given, so each distinct ratio string yields a separate
     * event label.
     */
    fun onCropModeButtonTapped(analytics: ALAnalytics, state: AppState, ratio: String) {
        analytics.sendItemTappedEvent(state, "view $ratio crop box", screenName)
    }

    fun onResetTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "view reset photo", screenName)
    }

    fun onCropTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "view cropped photo", screenName)
    }
}
