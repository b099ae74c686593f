/*
 * Sends analytics for the zip code list of one city. onLoad sends a screen event with the
 * properties added by putUserAndSPIDProps plus the city name read from the screen state.
 * onZipTapped sends a toggle event with the city, zip and action string chosen by its caller.
 */
package com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

object ServiceAreaMgmtListZipScreenAnalytics : ScreenAnalytics<AppState> {

    /**
     * Used both as the screen name and as the activityLocation of tap events, so both kinds of
     * event carry the same label.
     */
    const val SCREEN_NAME = "Service Area : City"
    private const val CITY = "city"

    override fun onLoad(analytics: ALAnalytics, previous: AppState, current: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }

            properties {
                putUserAndSPIDProps(current)
                putValue("name", SCREEN_NAME)
                putValue(CITY, current.serviceAreaMgmtListZipScreenState.cityName)
            }
        }
    }

    /**
     * The action is sent as given and may be an empty string when the tap changed nothing; the
     * city comes from the caller rather than the state.
     */
    fun onZipTapped(
        analytics: ALAnalytics,
        state: AppState,
        city: String,
        zipCode: String,
        action: String
    ) {
        analytics.sendEvent {
            name { "Toggle Tapped" }

            properties {
                putUserAndSPIDProps(state)

                putValue("activityLocation", SCREEN_NAME)
                putValue(CITY, city)
                putValue("zipCode", zipCode)
                putValue("action", action)
            }
        }
    }
}
