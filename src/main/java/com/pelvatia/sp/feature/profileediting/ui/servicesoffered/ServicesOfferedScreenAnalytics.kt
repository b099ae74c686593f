/*
 * Sends analytics for the services-offered screen: a screen-view event on load, a tap event when
 * saving and a field-error report, all tagged with one screen name. The event handler calls the
 * save and error methods.
 */
package com.pelvatia.sp.feature.profileediting.ui.servicesoffered

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendFieldErrors
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState
import com.google.gson.Gson

object ServicesOfferedScreenAnalytics : ScreenAnalytics<AppState> {
    /**
     * Serves as the event name, as the "name" property and as the screen argument to the tap and
     * error helpers.
     */
    const val SCREEN_NAME = "services offered"

    /**
     * Only currentState is read, for the user and SP ID properties. prevState is ignored.
     */
    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(currentState)
            }
        }
    }

    fun onSaveTapped(analytics: ALAnalytics, appState: AppState) {
        analytics.sendItemTappedEvent(appState, "submit services offered form", SCREEN_NAME)
    }

    /**
     * The map keys label each field, and the values hold their validation states.
     */
    fun onFieldErrors(
        analytics: ALAnalytics,
        appState: AppState,
        resources: Resources,
        gson: Gson,
        textFields: Map<String, EditTextState>
    ) {
        analytics.sendFieldErrors(appState, SCREEN_NAME, resources, gson, textFields)
    }
}
