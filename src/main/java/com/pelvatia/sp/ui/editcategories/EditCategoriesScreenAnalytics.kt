/*
 * Sends analytics for the categories screen: a screen view when the screen loads and an "Item
 * Tapped" event when a category is added. Both carry user and SPID properties taken from the
 * current state.
 */
package com.pelvatia.sp.ui.editcategories

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.data.redux.AppState

internal object EditCategoriesScreenAnalytics : ScreenAnalytics<AppState> {
    const val SCREEN_NAME = "categories"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { SCREEN_NAME }
            properties {
                putValue("name", SCREEN_NAME)
                putUserAndSPIDProps(currentState)
            }
        }
    }

    fun addCategory(analytics: ALAnalytics, currentState: AppState) {
        analytics.sendEvent {
            name { "Item Tapped" }
            properties {
                putUserAndSPIDProps(currentState)
                putValue("description", "Add Category")
                // Reusing SCREEN_NAME as the location ties this tap event to the same screen name
                // sent with the screen view.
                putValue("activityLocation", SCREEN_NAME)
            }
        }
    }
}
