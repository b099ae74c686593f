/*
 * Sends the analytics events for the general information screen: a screen view on load, plus
 * item-tapped and field-error events raised by user actions. Every event goes out under the same
 * private screen name. The public DESC_ constants are description strings a caller can pass to
 * onCollapsedDropdownTapped, while the save event uses its own fixed description.
 */
package com.pelvatia.sp.feature.profileediting.ui.generalinfo

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendFieldErrors
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.google.gson.Gson

object GeneralInfoScreenAnalytics : ScreenAnalytics<AppState> {

    /**
     * Passed to every event sent below, so all events from this object report one screen name.
     */
    private const val SCREEN_NAME: String = "general information"

    const val DESC_VIEW_ACCREDS: String = "view eco-friendly accreditations"
    const val DESC_VIEW_PAYMENTS: String = "view accepted payment types"
    const val DESC_VIEW_OFFERINGS: String = "view member offerings"
    const val DESC_VIEW_SENIOR_DISCOUNT: String = "view senior discount"

    /**
     * prevState is ignored, and the user and SPID properties are read from currentState only.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }

            properties { putUserAndSPIDProps(this, currentState) }
        }
    }

    fun onCollapsedDropdownTapped(analytics: ALAnalytics, appState: AppState, description: String) {
        analytics.sendItemTappedEvent(appState, description, SCREEN_NAME)
    }

    fun onSaveTapped(analytics: ALAnalytics, appState: AppState) {
        // The description is fixed here, unlike onCollapsedDropdownTapped, which takes it from the
        // caller.
        analytics.sendItemTappedEvent(appState, "submit general information form", SCREEN_NAME)
    }

    fun onFieldErrors(
        analytics: ALAnalytics,
        appState: AppState,
        resources: Resources,
        gson: Gson,
        textFields: Map<String, EditTextState>
    ) {
        // Forwards all inputs unchanged to the shared helper, adding only this screen's name.
        analytics.sendFieldErrors(
            appState, SCREEN_NAME, resources, gson, textFields
        )
    }
}
