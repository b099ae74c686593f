/*
 * Sends crop-screen analytics. onLoad sends a screen view named ImageCrop and puts the same name
 * into its properties. photoUploaded sends a Photo Uploaded event whose user and SPID properties
 * come from the state it is given.
 */
package com.pelvatia.sp.ui.imagecrop

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object ImageCropScreenAnalytics : ScreenAnalytics<AppState> {
    private const val SCREEN_NAME = "ImageCrop"

    private const val PROP_SCREEN_NAME = "name"

    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties { putValue(PROP_SCREEN_NAME, SCREEN_NAME) }
        }
    }

    fun photoUploaded(analytics: ALAnalytics, state: AppState){
        analytics.sendEvent {
            name { "Photo Uploaded" }
            properties { putUserAndSPIDProps(state) }
        }
    }

}
