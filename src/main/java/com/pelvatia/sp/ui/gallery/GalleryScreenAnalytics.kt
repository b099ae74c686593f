/*
 * Reports analytics for the image gallery screen. It sends a screen view on load, tap events for
 * adding, viewing and editing images, and a photo-upload event. Each carries the properties added
 * by putUserAndSPIDProps for the given app state.
 */
package com.pelvatia.sp.ui.gallery

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object GalleryScreenAnalytics : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME = "image gallery"
    private const val DESC_ADD_IMAGES = "add images"
    private const val DESC_VIEW_IMAGE = "view image"
    private const val DESC_EDIT_IMAGES = "edit images"

    /**
     * Only current supplies properties and previous is ignored, so the screen event reflects the
     * state after loading.
     */
    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) = analytics.sendScreen {
        name { SCREEN_NAME }
        properties {
            putUserAndSPIDProps(current)
            putValue("name", SCREEN_NAME)
        }
    }

    fun onAddImageTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, DESC_ADD_IMAGES, SCREEN_NAME)
    }

    fun onImageTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, DESC_VIEW_IMAGE, SCREEN_NAME)
    }

    fun onEditTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, DESC_EDIT_IMAGES, SCREEN_NAME)
    }

    /**
     * Unlike the tap handlers, this sends a separately named event and does not add the screen
     * name.
     */
    fun photoUploaded(analytics: ALAnalytics, appState: AppState) {
        analytics.sendEvent {
            name { "Photo Uploaded" }
            properties {
                putUserAndSPIDProps(appState)
            }
        }
    }
}
