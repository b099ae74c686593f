/*
 * Reports the fullscreen image screen to analytics: a screen view on load, and an "Item Tapped"
 * event when an image is deleted, both tagged with the session's user and service provider ids.
 */
package com.pelvatia.sp.ui.gallery.image

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.data.redux.AppState

object ImageScreenAnalytics : ScreenAnalytics<AppState> {

    /**
     * Used both as the screen name on load and as the delete event's activity location, so the two
     * stay consistent.
     */
    private const val SCREEN_NAME = "Fullscreen Image"

    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("serviceProviderId", current.session.sp?.id)
                putValue("userId", current.session.user?.id)
            }
        }
    }

    fun onImageDeleted(analytics: ALAnalytics, state: AppState) {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putValue("userId", state.session.user?.id)
                putValue("serviceProviderId", state.session.sp?.id)
                putValue("description", "Delete Image")
                putValue("activityLocation", SCREEN_NAME)
            }
        }
    }
}
