/*
 * Sends the screen-view and item-tap analytics for the photo edit hub and its delete-photo modal.
 * Each function builds one event from the app state passed in and attaches user and SPID
 * properties through shared helpers. Tap events carry a label plus the screen they happened on.
 * Most functions are called by the hub's event handler alongside its dispatches, and the object
 * keeps no mutable state.
 */
package com.pelvatia.sp.feature.photoedit.ui.PhotoEditHub

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object PhotoEditHubScreenAnalytics : ScreenAnalytics<AppState> {
    /**
     * This name is used for the hub's screen view and for every tap event here except
     * onDeleteTapped, which reports against the delete modal's screen.
     */
    private const val screenName = "photo upload - edit photos"

    /**
     * prevState is ignored; only the current state feeds the user and SPID properties.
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

    fun onAddNewPhotoTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "view photo edits not saved modal", screenName)
    }

    fun onDeleteIconTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "view delete photo modal", screenName)
    }

    fun onUploadTextTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "upload photo", screenName)
    }

    fun onDeleteDialogShown(analytics: ALAnalytics, state: AppState) {
        // This local shadows the object-level screenName, so the modal view is reported under its
        // own screen name.
        val screenName = "photo upload - delete photo modal"
        analytics.sendScreen {
            name { screenName }
            properties {
                putValue("name", screenName)
                putUserAndSPIDProps(state)
            }
        }
    }

    fun onRotateTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "view rotate photo screen", screenName)
    }

    fun onCropTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "view crop photo screen", screenName)
    }

    fun onDeleteTapped(analytics: ALAnalytics, state: AppState) {
        analytics.sendItemTappedEvent(state, "delete photo", "photo upload - delete photo modal")
    }

    /**
     * Unlike the other functions, this sends a named event rather than a screen view or item tap,
     * and it carries no screen name.
     */
    fun photoUploaded(analytics: ALAnalytics, state: AppState) {
        analytics.sendEvent {
            name { "Photo Uploaded" }
            properties {
                putUserAndSPIDProps(state)
            }
        }
    }
}
