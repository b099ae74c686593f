/*
 * Builds the analytics for the add-categories screen from the current AppState. onLoad sends a
 * screen view. saveCategoriesTapped sends an item-tapped event for the save button.
 * categoriesSaved sends a "Save Categories" event that lists the saved category IDs. Each of the
 * three takes its screen or location name from screenName, so they all report the same label for
 * the same selection mode.
 */
package com.pelvatia.sp.ui.addcategories.v1

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.sp.analytics.putUserAndSPIDProps
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.data.redux.AppState

object AddCategoriesScreenAnalyticsV1 : ScreenAnalytics<AppState> {

    private const val SCREEN_NAME_SINGLE = "add category"
    private const val SCREEN_NAME_MULTI = "add categories"
    private const val SAVE_CATEGORIES = "Save Categories"

    override fun onLoad(analytics: ALAnalytics, prevState: AppState, currentState: AppState) {
        analytics.sendScreen {
            name { screenName(currentState) }
            properties {
                putValue("name", screenName(currentState))
                putUserAndSPIDProps(currentState)
            }
        }
    }

    fun saveCategoriesTapped(analytics: ALAnalytics, currentState: AppState) {
        analytics.sendItemTappedEvent(currentState, SAVE_CATEGORIES, screenName(currentState))
    }

    fun categoriesSaved(
        analytics: ALAnalytics,
        currentState: AppState,
        categoryIds: List<Int>
    ) {
        analytics.sendEvent {
            name { SAVE_CATEGORIES }
            properties {
                putUserAndSPIDProps(currentState)
                // IDs are joined with commas and no spaces, so [107, 54] is sent as "107,54".
                putValue("categoryId", categoryIds.joinToString(","))
                putValue("activityLocation", screenName(currentState))
            }
        }
    }

    /**
     * Reads multiSelect from addCategoriesScreenStateV1: true gives "add categories" and false
     * gives "add category". The value is used both as the screen name and as activityLocation.
     */
    fun screenName(currentState: AppState) =
        if (currentState.addCategoriesScreenStateV1.multiSelect) {
            SCREEN_NAME_MULTI
        } else {
            SCREEN_NAME_SINGLE
        }
}
